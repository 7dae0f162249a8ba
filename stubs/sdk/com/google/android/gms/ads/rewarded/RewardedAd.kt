// Stand-in for the rewarded ads of the Google Mobile Ads SDK (com.google.android.gms.ads.rewarded), not served here:
// only the members the app calls. Showing one grants its reward before it is dismissed.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.answerLoad
import com.google.android.gms.ads.showFullScreen

class RewardItem(val amount: Int, val type: String)

class RewardedAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) = showFullScreen(activity, fullScreenContentCallback) {
        listener.onUserEarnedReward(RewardItem(1, "reward"))
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) =
            answerLoad(callback, RewardedAd())
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
