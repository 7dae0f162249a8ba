// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), which is not served here: only the members
// the app calls. After MobileAds.initialize every load is filled with a plain ad, answered on the main thread; showing a
// full-screen ad reports it shown and then dismissed, or fails while the activity is not in the foreground.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem

object MobileAds {
    internal var initialized = false

    @JvmStatic
    fun initialize(context: Context) {
        initialized = true
    }
}

internal fun onMainThread(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

internal fun notInitialized() = LoadAdError(0, "MobileAds.initialize has not been called")

/** Answers a load on the main thread: the ad once MobileAds is initialised, an error before. */
internal fun <T> answerLoad(callback: AdLoadCallback<T>, ad: T) = onMainThread {
    if (MobileAds.initialized) callback.onAdLoaded(ad) else callback.onAdFailedToLoad(notInitialized())
}

/**
 * Shows a full-screen ad on the main thread: reports it shown, runs [beforeDismiss], then reports it dismissed. An
 * [activity] that is not started (the app is in the background) gets no ad: the show fails with code 3.
 */
internal fun showFullScreen(activity: Activity, callback: FullScreenContentCallback?, beforeDismiss: () -> Unit = {}) = onMainThread {
    if ((activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == false) {
        callback?.onAdFailedToShowFullScreenContent(AdError(3, "The app is not in the foreground."))
        return@onMainThread
    }
    callback?.onAdShowedFullScreenContent()
    beforeDismiss()
    callback?.onAdDismissedFullScreenContent()
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}

class VideoOptions private constructor() {
    class Builder {
        fun setStartMuted(startMuted: Boolean) = this
        fun build() = VideoOptions()
    }
}

/** Width and height in dp. */
class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)

        /** The given width; the height is 15 % of the screen height, kept within 50..90 dp. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize {
            val metrics = context.resources.displayMetrics
            return AdSize(width, (metrics.heightPixels / metrics.density * 0.15f).toInt().coerceIn(50, 90))
        }
    }
}

/** A banner: once loaded it shows a plain placeholder reading "Ad". */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) = onMainThread {
        if (!MobileAds.initialized) {
            adListener?.onAdFailedToLoad(notInitialized())
            return@onMainThread
        }
        if (childCount == 0) {
            val height = adSize?.let { (it.height * resources.displayMetrics.density).toInt() }
            val placeholder = TextView(context).apply { text = "Ad"; gravity = Gravity.CENTER }
            addView(placeholder, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height ?: ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        adListener?.onAdLoaded()
    }
}

/** Loads native ads; isLoading stays true until the last ad of a request is delivered. */
class AdLoader private constructor(
    private val nativeAdListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    var isLoading = false
        private set

    fun loadAds(request: AdRequest, maxNumberOfAds: Int) {
        isLoading = true
        onMainThread {
            if (!MobileAds.initialized) {
                isLoading = false
                adListener?.onAdFailedToLoad(notInitialized())
                return@onMainThread
            }
            for (i in 1..maxNumberOfAds) {
                isLoading = i < maxNumberOfAds
                nativeAdListener?.onNativeAdLoaded(NativeAd("Ad $i", "A plain native ad."))
            }
        }
    }

    class Builder(context: Context, adUnitId: String) {
        private var nativeAdListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeAdListener = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(nativeAdListener, adListener)
    }
}
