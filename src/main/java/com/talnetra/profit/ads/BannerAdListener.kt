package com.talnetra.profit.ads

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import unnamed.Logger

/**
 * Listener for handling ad load events for a banner ad.
 * This class provides custom logic for showing or hiding the ad container and ad view depending on the ad loading status.
 *
 * @param container The view to display or hide based on the ad load status.
 * @param adView The ad view to display or hide based on the ad load status.
 */
class BannerAdListener(
    private val container: View?, // Optional container view that holds the ad
    private val adView: AdView    // The ad view used to display the ad
) : AdListener() {

    /**
     * Called when the ad fails to load.
     * It logs the error and hides the ad and container views if they exist.
     *
     * @param adError The error object containing information about why the ad failed to load.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        Logger.log(adError.message)

        // Hide the container and ad view if ad loading fails.
        container?.visibility = View.GONE
        // The AdView is hidden as well, because the container is optional and may be null.
        adView.visibility = View.GONE
    }

    /**
     * Called when the ad has been successfully loaded.
     * It logs a success message and makes the ad and container views visible.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        Logger.log("Banner Ad loaded")

        // Show the container and ad view once the ad has loaded successfully.
        container?.visibility = View.VISIBLE
        // A container hidden by an earlier failure, or by the disabled path in loadBanner, becomes
        // visible again once a later load succeeds.
        adView.visibility = View.VISIBLE
    }
}
