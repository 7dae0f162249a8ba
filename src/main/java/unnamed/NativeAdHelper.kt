package unnamed

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdHelper {
    /** Shows the ad's headline and body in an ad row (layout item_ad) and registers the ad with the row. */
    fun populate(nativeAd: NativeAd, adView: NativeAdView) {
        val binding = ItemAdBinding.bind(adView)
        adView.headlineView = binding.adHeadline.apply { text = nativeAd.headline }
        adView.bodyView = binding.adBody.apply { text = nativeAd.body }
        adView.setNativeAd(nativeAd)
    }
}
