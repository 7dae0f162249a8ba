package unnamed

import com.android.billingclient.api.SkuDetails
import com.talnetra.profit.billing.model.IAPProductType

/**
 * A product the app sells. [skuDetails] is filled in once the store has answered for [sku]; [isSelected] marks the
 * product the user picked on the subscription screen.
 */
data class ProductItem(
    val sku: String,
    val type: IAPProductType,
    val isConsumable: Boolean = false,
    var skuDetails: SkuDetails? = null,
    val isPrimary: Boolean = false,
    val sortKey: Int = 0,
    val isSelected: Boolean = false,
)

/** Pairs every item with each element of [others] that [matches] it, e.g. products with the details of their SKU. */
fun <A, B> List<A>.zipBySku(others: List<B>, matches: (Pair<A, B>) -> Boolean): List<Pair<A, B>> =
    flatMap { item -> others.map { item to it } }.filter(matches)
