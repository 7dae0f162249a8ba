// Stand-in for the native ads of the Google Mobile Ads SDK (com.google.android.gms.ads.nativead), not served here:
// only the members the app calls.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.VideoOptions

/** A native ad with a plain headline and body. */
class NativeAd(val headline: String?, val body: String?) {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun setVideoOptions(videoOptions: VideoOptions) = this
        fun build() = NativeAdOptions()
    }
}

/** The view a native ad is shown in: it knows its headline and body views and the ad it shows. */
class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    private var ad: NativeAd? = null

    fun setNativeAd(nativeAd: NativeAd) {
        ad = nativeAd
    }
}
