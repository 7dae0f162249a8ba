package com.talnetra.profit.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AdSizeHelper
import unnamed.AdsConstants
import unnamed.AdsManagerDelegate
import unnamed.Logger

/**
 * AdsManager is a singleton class that manages the loading and showing of AdMob ads (banner, native, interstitial and rewarded ads).
 * It gets ad unit IDs through a delegate and reloads ads after they have been shown.
 * It also manages ad loading states and interacts with activities and callbacks for showing ads and handling rewards.
 */
class AdsManager {
    companion object {
        /**
         * Created eagerly when the companion is initialised, so every caller shares one set of
         * loaded ads and flags.
         */
        private val instance = AdsManager() // The singleton instance

        /**
         * Returns the singleton instance of AdsManager.
         */
        fun getInstance(): AdsManager {
            return instance
        }
    }

    private var interstitialAd: InterstitialAd? = null // The loaded interstitial ad
    private var rewardedAd: RewardedAd? = null // The loaded rewarded ad
    private var interstitialLoaded = false // Flag to check if the interstitial ad has been loaded
    private var rewardedLoading = false // Flag to prevent reloading the rewarded ad during a pending request
    private var loadCount = 0 // The count of attempts to load native ads
    private var lastAdShownTime: Long = 0 // Timestamp of the last shown ad
    private var nativeAdLoader: AdLoader? = null // The AdLoader for loading native ads
    private var delegate: AdsManagerDelegate? = null // The delegate for ad unit IDs
    private var adShowing = false // Flag to check if an ad is currently showing
    /**
     * Doubled before each native retry and never reset, so later retry rounds start from the
     * larger value.
     */
    private var retryDelayMillis = 1000L // Initial retry delay is 1 second
    private val nativeAds = mutableListOf<NativeAd>()
    private val mutableNativeAds = MutableStateFlow<List<NativeAd>>(emptyList())
    val nativeAdsFlow = mutableNativeAds.asStateFlow()
    /**
     * The Main dispatcher means retry delays and the loadNativeAds calls they trigger run on the
     * main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Sets the delegate to provide ad unit IDs for the AdMob banner, interstitial, and rewarded ads.
     * @param delegate The delegate instance responsible for providing the ad unit IDs.
     */
    fun setDelegate(delegate: AdsManagerDelegate?) {
        this.delegate = delegate
    }

    /**
     * Retrieves the ad unit IDs from the delegate. Throws an IllegalStateException if the delegate is null.
     * @return The current ad unit IDs.
     * @throws IllegalStateException if the delegate is not set.
     */
    private val adUnitIds: AdsConstants
        get() = delegate?.adsConstants() ?: throw IllegalStateException("AdsManagerDelegate not define")

    /**
     * Checks whether ads are enabled by querying the delegate. Throws an IllegalStateException if the delegate is null.
     * @return `true` if ads are enabled, `false` otherwise.
     * @throws IllegalStateException if the delegate is not set.
     */
    val isAdsEnabled: Boolean
        get() = delegate?.isAdsEnabled() ?: throw IllegalStateException("AdsManagerDelegate not define")

    /**
     * Notifies the reward earned callback.
     * @param onEarnedReward Callback to be invoked when the user earns a reward.
     * @param rewardItem The reward item that the user has earned.
     */
    private fun notifyRewardEarned(onEarnedReward: (rewardItem: RewardItem) -> Unit, rewardItem: RewardItem) {
        onEarnedReward(rewardItem)
            .also { Logger.log("User earned the reward.") }
    }

    /**
     * Creates and returns an AdRequest object that is used to load ads.
     * @return The AdRequest object for loading ads.
     */
    @SuppressLint("VisibleForTests")
    fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Initializes the Google Mobile Ads SDK.
     * @param context The context used for initializing the SDK.
     */
    fun initialize(context: Context) {
        MobileAds.initialize(context)
    }

    /**
     * Collects native ads while the loader is still loading and publishes the list once it has finished.
     */
    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        Logger.log("forNativeAd nativeAd=$nativeAd, adLoader.isLoading()=${nativeAdLoader?.isLoading}")
        // Ads delivered while the loader still reports loading are collected. The ad delivered once
        // loading has finished is added too, and then the whole list is published.
        if (nativeAdLoader!!.isLoading) {
            nativeAds.add(nativeAd)
        } else {
            nativeAds.add(nativeAd)
            mutableNativeAds.value = nativeAds.toList()
            // The next batch replaces this one rather than adding to it.
            nativeAds.clear()
        }
    }

    /**
     * Loads a rewarded ad for the user to watch.
     * @param context The context used for ad request.
     */
    fun loadRewardedAd(context: Context) {
        // Only an in-flight request blocks a new one. An already loaded rewarded ad does not, and
        // a successful reload replaces it.
        if (!isAdsEnabled || rewardedLoading) {
            return
        }

        rewardedLoading = true
        // Both callbacks clear rewardedLoading, so a failed load does not block later attempts.
        RewardedAd.load(context, adUnitIds.rewardedAdUnitId, createAdRequest(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ads: RewardedAd) {
                Logger.log("RewardedAd was loaded.")
                rewardedAd = ads
                rewardedLoading = false
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Logger.log("onAdFailedToLoad: ${adError.message}")
                rewardedAd = null
                rewardedLoading = false
            }
        })
    }

    /**
     * Displays an interstitial ad if one is loaded and handles callbacks for various events (shown, closed).
     * @param activity The activity where the ad will be shown.
     * @param onAdsShowed Callback invoked when the ad starts showing.
     * @param onAdsClosed Callback invoked when the ad is closed or cannot be shown.
     * @param onShowCrossAds Callback invoked if the ad is shown again too soon after the last one.
     */
    fun showInterstitialAd(
        activity: Activity?,
        onAdsShowed: () -> Unit,
        onAdsClosed: () -> Unit,
        onShowCrossAds: () -> Unit
    ) {
        // Returns without calling any callback while a show is pending.
        if (adShowing) return

        // The null check runs first, so with no ad loaded the delegate is never consulted and
        // cannot throw. Callers get onAdsClosed so their flow continues.
        if (interstitialAd == null || !isAdsEnabled || activity == null) {
            Logger.log("The interstitial ad wasn't ready yet.")
            onAdsClosed()
            return
        }

        // Prevent showing the ad too frequently (less than 30 seconds apart)
        if (System.currentTimeMillis() - lastAdShownTime < 30000) {
            // Timed from the last successful show. Example: shown at 100000 ms, so calls before
            // 130000 ms get cross ads. lastAdShownTime starts at 0, so the first show always
            // passes.
            onShowCrossAds() // Show cross ad instead
            return
        }

        // The callback is installed before show() so every event of this show reaches this call's
        // lambdas.
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            /**
             * Called when the ad is dismissed (either by the user or after completion).
             */
            override fun onAdDismissedFullScreenContent() {
                Logger.log("Ad was dismissed.")
                interstitialAd = null
                adShowing = false
                onAdsClosed() // Notify that the ad is closed
                // Only a dismissal triggers a reload. After a failed show, interstitialAd stays
                // null until loadInterstitialAd is called again.
                loadInterstitialAd(activity) // Reload the interstitial ad
            }

            /**
             * Called when the ad fails to show. In this case, the current state is reset and the user is notified.
             */
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Logger.log("Ad failed to show.")
                interstitialAd = null
                adShowing = false
                onAdsClosed() // Notify that the ad is closed
            }

            /**
             * Called when the ad is successfully shown to the user. It updates the last shown time and sets the state.
             */
            override fun onAdShowedFullScreenContent() {
                Logger.log("Ad showed fullscreen content.")
                lastAdShownTime = System.currentTimeMillis() // Update last ad show time
                // adShowing is cleared as soon as the ad appears. It only covers the gap between
                // show() and this callback.
                adShowing = false
                onAdsShowed() // Notify that the ad is being shown
            }
        }
        adShowing = true
        interstitialAd?.show(activity)
    }


    /**
     * Displays a rewarded ad and handles callbacks for different stages (shown, closed, etc.).
     * @param activity The activity where the ad will be shown.
     * @param onAdsShowed Callback invoked when the ad starts showing.
     * @param onAdsClosed Callback invoked when the ad is closed or cannot be shown.
     * @param onAdsNotReady Callback invoked when the ad is not ready to show.
     * @param onEarnedReward Callback invoked when the user earns a reward.
     */
    fun showRewardedAd(
        activity: Activity?,
        onAdsShowed: () -> Unit,
        onAdsClosed: () -> Unit,
        onAdsNotReady: () -> Unit,
        onEarnedReward: (rewardItem: RewardItem) -> Unit
    ) {
        // Checked before isAdsEnabled, so onAdsNotReady is reported without touching the delegate.
        if (rewardedAd == null) {
            onAdsNotReady()
            return
        }

        if (!isAdsEnabled || activity == null) {
            Logger.log("The rewarded ad wasn't ready yet.")
            onAdsClosed()
            return
        }

        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            /**
             * Called when the ad is dismissed by the user.
             */
            override fun onAdDismissedFullScreenContent() {
                Logger.log("Ad was dismissed.")
                // Cleared before reloading so the instance already shown is never shown again.
                rewardedAd = null
                onAdsClosed() // Notify first: a caller's showing flag still set would stop the reload
                loadRewardedAd(activity) // Reload the rewarded ad
            }

            /**
             * Called when the ad fails to show and clears the loaded rewarded ad.
             */
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Logger.log("Ad failed to show.")
                rewardedAd = null
                onAdsClosed() // Notify that the ad has been closed
            }

            /**
             * Called when the ad successfully starts showing and notifies that it is showing.
             */
            override fun onAdShowedFullScreenContent() {
                Logger.log("Ad showed fullscreen content.")
                onAdsShowed() // Notify that the ad is being shown
            }
        }

        // The reward is reported through this listener, separately from the full-screen callbacks
        // above.
        rewardedAd?.show(activity, OnUserEarnedRewardListener { rewardItem ->
            notifyRewardEarned(onEarnedReward, rewardItem) // Notify when the user earns a reward
        })
    }

    /**
     * Loads and displays an adaptive banner ad in the given container view.
     * @param adContainerView The view where the banner ad will be placed.
     * @param activity The activity context for loading the ad.
     */
    fun showAdaptiveBannerAd(adContainerView: FrameLayout, activity: Activity) {
        if (isAdsEnabled) {
            val adView = AdView(activity)
            adView.adUnitId = adUnitIds.bannerAdUnitId // Set the banner ad unit ID
            adContainerView.removeAllViews()
            adContainerView.addView(adView)
            // AdView needs its size and unit ID set once, before loadAd. So both are assigned
            // before loadBanner.
            adView.adSize = AdSizeHelper.getAdaptiveBannerSize(adContainerView, activity)
            loadBanner(adView, adContainerView) // Load the adaptive banner ad
        } else {
            // With ads disabled the container is emptied and collapsed. Nothing in this class
            // makes it visible again except a later successful banner load.
            adContainerView.removeAllViews()
            adContainerView.visibility = View.GONE
        }
    }

    /**
     * Requests up to five native ads with the current loader.
     */
    fun loadNativeAds() {
        if (!isAdsEnabled) return
        nativeAdLoader?.let {
            // loadCount counts every request, including retries, and is never reset. It limits the
            // retries in loadNativeAd. Up to 5 ads are requested per call.
            loadCount++
            it.loadAds(createAdRequest(), 5)
            Logger.log("Call loadAds loadCount=$loadCount")
        }
    }

    /**
     * Builds the native ad loader, retrying failed loads with a doubling delay, and starts loading.
     */
    fun loadNativeAd(context: Context) {
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        // Each call replaces the loader. onNativeAdLoaded reads the field, so ads are matched
        // against the newest loader. adUnitIds throws here if no delegate is set.
        nativeAdLoader = AdLoader.Builder(context, adUnitIds.nativeAdUnitId)
            .forNativeAd { nativeAd -> onNativeAdLoaded(nativeAd) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Logger.log("onAdFailedToLoad errorCode=${loadAdError.code}, loadCount=$loadCount")
                    // The first load makes loadCount 1. Failures then schedule retries after 2000,
                    // 4000 and 8000 ms. A failure at loadCount 4 schedules nothing more.
                    if (loadCount <= 3) {
                        retryDelayMillis *= 2

                        scope.launch {
                            delay(retryDelayMillis)
                            loadNativeAds()
                        }

                        Logger.log("Schedule loadAds after $retryDelayMillis ms")
                    }
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
            )
            .build()

        loadNativeAds()
    }

    /**
     * Loads the provided AdView with the necessary settings and listens for ad events.
     * @param adView The AdView to load the ad into.
     * @param container The container where the AdView will be placed.
     */
    fun loadBanner(adView: AdView, container: View?) {
        if (!isAdsEnabled) {
            container?.visibility = View.GONE
            adView.visibility = View.GONE
            return
        }

        // The listener shows or hides both the AdView and the container depending on the load
        // result.
        adView.adListener = BannerAdListener(container, adView)
        adView.loadAd(createAdRequest())
    }

    /**
     * Displays a banner ad at the specified ad size within the container view.
     * @param adContainerView The container where the banner ad will be placed.
     * @param adSize The size of the ad (standard or medium rectangle).
     * @param context The context for loading the ad.
     */
    fun showBannerAd(adContainerView: FrameLayout, adSize: AdSize, context: Context) {
        if (isAdsEnabled) {
            val adView = AdView(context)
            // Set appropriate ad unit ID based on ad size
            when (adSize) {
                // Medium rectangles have their own unit. Every other size uses the banner unit.
                AdSize.MEDIUM_RECTANGLE -> adView.adUnitId = adUnitIds.mediumRectangleAdUnitId
                else -> adView.adUnitId = adUnitIds.bannerAdUnitId
            }

            adContainerView.removeAllViews()
            adContainerView.addView(adView)
            adView.adSize = adSize

            loadBanner(adView, adContainerView) // Load the banner ad
        } else {
            adContainerView.removeAllViews()
            adContainerView.visibility = View.GONE
        }
    }

    /**
     * Loads an interstitial ad and sets up callbacks to handle ad events.
     * @param context The context used to load the ad.
     */
    fun loadInterstitialAd(context: Context) {
        // Overlapping calls are not prevented; whichever load finishes last sets interstitialAd.
        if (!isAdsEnabled) return
        InterstitialAd.load(
            context,
            adUnitIds.interstitialAdUnitId,
            createAdRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ads: InterstitialAd) {
                    Logger.log("InterstitialAds was loaded.")
                    interstitialAd = ads
                    interstitialLoaded = true
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.log(adError.message)
                    interstitialAd = null // Set interstitialAd to null
                    interstitialLoaded = false
                }
            })
    }
}
