package unnamed

/** What the ad classes ask the app: the ad unit ids, and whether ads may show now. */
interface AdsManagerDelegate {
    fun adsConstants(): AdsConstants
    fun isAdsEnabled(): Boolean
}
