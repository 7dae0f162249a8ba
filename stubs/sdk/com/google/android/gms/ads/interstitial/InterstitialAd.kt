// Stand-in for the interstitial ads of the Google Mobile Ads SDK (com.google.android.gms.ads.interstitial), not served
// here: only the members the app calls.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.answerLoad
import com.google.android.gms.ads.showFullScreen

class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) = showFullScreen(activity, fullScreenContentCallback)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            answerLoad(callback, InterstitialAd())
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
