package unnamed

import com.android.billingclient.api.BillingClient
import com.talnetra.profit.billing.model.IAPProductType

/** The products the app sells: one lifetime purchase and weekly and yearly subscriptions (the yearly one first offered). */
object ProductCatalog {
    const val WEEKLY = "premium_weekly"
    const val YEARLY = "premium_yearly"
    const val LIFETIME = "premium_lifetime"

    fun products() = listOf(ProductItem(LIFETIME, IAPProductType.InApp, sortKey = 2))

    fun subscriptions() = listOf(
        ProductItem(WEEKLY, IAPProductType.Subscription, sortKey = 1),
        ProductItem(YEARLY, IAPProductType.Subscription, isPrimary = true, sortKey = 0),
    )
}

/** The SKUs the subscription screen offers. */
object ProductSkus {
    val supportedSkus = listOf(ProductCatalog.YEARLY, ProductCatalog.WEEKLY, ProductCatalog.LIFETIME)
}

/** Maps the SKU type of a non-in-app product to the type reported for it; an unknown type counts as a subscription. */
object SkuTypeMapper {
    fun map(skuType: String?) = if (skuType == BillingClient.SkuType.INAPP) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS
}
