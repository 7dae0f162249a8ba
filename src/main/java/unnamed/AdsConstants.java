package unnamed;

/** The AdMob ad unit ids the app loads its ads from. */
public interface AdsConstants {
    String getBannerAdUnitId();

    String getMediumRectangleAdUnitId();

    String getInterstitialAdUnitId();

    String getRewardedAdUnitId();

    String getNativeAdUnitId();

    String getAppOpenAdUnitId();
}
