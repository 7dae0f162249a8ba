package com.talnetra.profit.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.talnetra.profit.extension.interval
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AdsManagerDelegate
import unnamed.Logger

/**
 * Loads and shows app open ads.
 */
class AppOpenAdUtils : LifecycleObserver, ActivityLifecycleCallbacks {

  var adsManagerDelegate: AdsManagerDelegate? = null
  private lateinit var application: Application

  private var appOpenAd: AppOpenAd? = null
  private var loadTime = 0L
  private var loadAttempts = 0
  private var currentActivity: Activity? = null
  private var isShowingAd = false
  private var job: Job? = null
  private val scope = CoroutineScope(Dispatchers.Main)

  companion object {
    @SuppressLint("StaticFieldLeak")
    private val instance = AppOpenAdUtils()

    /**
     * Singleton.
     */
    fun getSharedInstance() = instance
  }

  /**
   * Request an ad.
   */
  fun loadAd() {
    // Do not load ad if there is an unused ad.
    if (isAdAvailable()) {
      return
    }
    val loadCallback =
        object : AppOpenAd.AppOpenAdLoadCallback() {
          override fun onAdLoaded(ad: AppOpenAd) {
            super.onAdLoaded(ad)
            appOpenAd = ad
            // Epoch milliseconds. isAdAvailable and isReadyToShow treat the ad as usable for 4
            // hours after this.
            loadTime = Date().time
            loadAttempts = 0
            Logger.log("AdLoaded")
          }

          override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            Logger.log("onAppOpenAdFailedToLoad: ${loadAdError.message}")
          }
        }

    // With no delegate this check passes, because isAppAllowedToShowAd falls back to true.
    if (!isAppAllowedToShowAd()) {
      return
    }

    // Counts requests since the last successful load. onAdLoaded resets it to 0, and a failed show
    // stops reloading once it reaches 5.
    loadAttempts++

    AppOpenAd.load(
        application,
        getAdsConstants().appOpenAdUnitId,
        createAdRequest(),
        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
        loadCallback
    )
  }

  /**
   * Shows the ad when the app comes to the foreground, if one is ready.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart() {
    Logger.log("canShowAppOpenAd: ${isReadyToShow()}")
    Logger.log("appAllowShowAd: ${isAppAllowedToShowAd()}")
    // Runs when the whole process comes to the foreground, through the ProcessLifecycleOwner
    // observer added in init.
    if (isReadyToShow() && isAppAllowedToShowAd()) {
      showAd()
    }
  }

  /**
   * Utility method to check if ad was loaded less than n hours ago.
   */
  private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
    val dateDifference: Long = Date().time - loadTime
    val numMilliSecondsPerHour: Long = 3600000
    // For example, numHours 4 gives a limit of 14,400,000 ms.
    return dateDifference < numMilliSecondsPerHour * numHours
  }

  /**
   * Set adsManagerDelegate before calling this. The first loadAd call reads the ad unit id and
   * throws IllegalArgumentException when no delegate is set.
   */
  fun init(myApplication: Application) {
    application = myApplication
    application.registerActivityLifecycleCallbacks(this)
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    loadAd()
  }

  /**
   * Shows the ad if one isn't already showing.
   */
  private fun showAd(callback: (() -> Unit)? = null) {
    // If the app open ad is already showing, do not show the ad again.
    if (isShowingAd || !isAdAvailable()) {
      Logger.log("Can not show ad.")
      loadAd()
      return
    }
    Logger.log("Will show ad.")

    // Set the fullScreenContentCallback and show the ad.
    val fullScreenCallback =
        object : FullScreenContentCallback() {
          override fun onAdDismissedFullScreenContent() {
            appOpenAd = null
            isShowingAd = false
            // The listener runs only after the ad is dismissed, so the caller waits through the
            // ad.
            callback?.invoke()
            loadAd()
          }

          override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Logger.log(adError.message)
            // The ad that failed is dropped, so another can load, and the caller goes on.
            appOpenAd = null
            if (loadAttempts < 5) {
              loadAd()
            }
            callback?.invoke()
          }

          override fun onAdShowedFullScreenContent() {
            // Set only once the SDK confirms display, and cleared again on dismissal.
            isShowingAd = true
          }
        }
    // With no tracked activity nothing is shown, and the callback is not invoked here.
    currentActivity?.let {
      appOpenAd?.fullScreenContentCallback = fullScreenCallback
      appOpenAd?.show(it)
    }
  }

  fun showAppOpenAd(listener: () -> Unit) {
    // Ticks 0, 1, 2, 3 come every 3 seconds, starting at once. Ticks 0 to 2 request a load, and
    // tick 3 gives up, so the listener runs at about 9 seconds if no ad became ready.
    job = interval(period = 3, unit = TimeUnit.SECONDS).onEach { tick ->
      when {
        isAppAllowedToShowAd().not() -> {
          Logger.log("App not allow to show ad.")
          listener()
          // Cancelling stops later ticks, so the listener is not called again.
          job?.cancel()
        }
        isReadyToShow() -> {
          Logger.log("Can show app open ad.")
          showAd(listener)
          job?.cancel()
        }
        tick < 3 -> {
          Logger.log("Retry fetch ad times = $tick.")
          loadAd()
        }
        else -> {
          Logger.log("Failed retry show app open ad.")
          listener()
          job?.cancel()
        }
      }
    }.launchIn(scope)
  }

  /** Creates and returns ad request. */
  private fun createAdRequest(): AdRequest {
    return AdRequest.Builder().build()
  }

  /** Utility method that checks if ad exists and can be shown. */
  private fun isAdAvailable(): Boolean {
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
  }

  /** ActivityLifecycleCallback methods. */
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // Tracked from creation, so an ad that is ready while the first screen starts has somewhere to show.
    currentActivity = activity
  }

  override fun onActivityStarted(activity: Activity) {
    // The last started or resumed activity is the one showAd presents the ad on.
    currentActivity = activity
  }

  override fun onActivityResumed(activity: Activity) {
    currentActivity = activity
  }

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

  override fun onActivityDestroyed(activity: Activity) {
    // Cleared so a destroyed activity is never used to show an ad; a newer one stays tracked.
    if (currentActivity === activity) currentActivity = null
  }

  private fun getAdsConstants() = adsManagerDelegate?.adsConstants()
      ?: throw IllegalArgumentException("AdsManagerDelegate AdsConstants not define")

  private fun isAppAllowedToShowAd() = adsManagerDelegate?.isAdsEnabled() ?: true


  private fun isReadyToShow(): Boolean {
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
  }
}
