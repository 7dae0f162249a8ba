package unnamed

/** AdMob's public test ad units. */
object AdsConstantsProvider : AdsConstants {
    override fun getBannerAdUnitId() = "ca-app-pub-3940256099942544/6300978111"
    override fun getMediumRectangleAdUnitId() = "ca-app-pub-3940256099942544/6300978111"
    override fun getInterstitialAdUnitId() = "ca-app-pub-3940256099942544/1033173712"
    override fun getRewardedAdUnitId() = "ca-app-pub-3940256099942544/5224354917"
    override fun getNativeAdUnitId() = "ca-app-pub-3940256099942544/2247696110"
    override fun getAppOpenAdUnitId() = "ca-app-pub-3940256099942544/9257395921"
}
