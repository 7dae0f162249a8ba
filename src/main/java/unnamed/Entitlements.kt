package unnamed

import com.talnetra.profit.billing.utils.BillingPref

/** What the stored premium flag allows. */
object Entitlements {
    fun isPurchased() = BillingPref.isPremium

    fun isAdsEnabled() = !isPurchased()
}
