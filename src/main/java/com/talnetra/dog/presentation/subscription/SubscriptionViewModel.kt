/*
 * Filters the billing repository's products to the supported skus, sorts them by sortKey and marks
 * the one at the selected index as selected. selectProduct changes that index, which re-emits the
 * marked list to the UI. offerPurchase queues an activity, and the init collector pairs it with
 * the marked list to start a purchase of the selected product. selectedProduct pairs the purchases
 * with the same list to report whether the selected product has been bought.
 */
package com.talnetra.dog.presentation.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talnetra.dog.base.BaseViewModel
import com.talnetra.dog.extensions.withLatestFrom
import com.talnetra.profit.billing.BillingRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.sentineldev.dogtranslator.R
import unnamed.InfoItem
import unnamed.ProductItem
import unnamed.ProductSkus

class SubscriptionViewModel : BaseViewModel() {
    private val billingRepository = BillingRepository.getInstance()

    val products = billingRepository.productsFlow.filterNotNull().asLiveData()

    /** What premium gives, one carousel page each. */
    val infoItems: LiveData<List<InfoItem>> = MutableLiveData(
        listOf(
            InfoItem(R.drawable.ic_info, R.string.info_no_ads),
            InfoItem(R.drawable.ic_info_sounds, R.string.info_all_sounds),
        )
    )

    /**
     * Starts at 0, so the first product in sorted order is selected by default; an index outside
     * the list marks nothing as selected.
     */
    private val selectedIndex = MutableStateFlow(0)

    /**
     * The spare buffer lets tryEmit in offerPurchase succeed without suspending while there is
     * room; it returns false once 64 requests are waiting.
     */
    private val purchaseChannel = MutableSharedFlow<SubscriptionActivity>(extraBufferCapacity = 64)

    /**
     * Example: with selected 1 and sorted products [A, B], the result is A with isSelected false
     * and B with isSelected true.
     */
    private val iapProductsWithSelection = combine(
        selectedIndex,
        billingRepository.productsFlow.map { products ->
            products.filter { it.sku in ProductSkus.supportedSkus }
        }.map { filteredProducts ->
            filteredProducts.sortedWith(ProductComparator()).toList()
        },
    ) { selected, products ->
        products.mapIndexed { index, product ->
            product.copy(isSelected = selected == index)
        }
    }
    val productsWithSelection = iapProductsWithSelection.asLiveData()

    /**
     * Emits the selected product only when some purchase's first sku equals its sku. Otherwise, or
     * with no selected product, it emits null.
     */
    val selectedProduct = withLatestFrom(
        billingRepository.purchasesFlow,
        iapProductsWithSelection,
    ) { purchases, products ->
        val product = products.firstOrNull { it.isSelected }
        if (purchases.map { it.skus.first() }.contains(product?.sku)) {
            product
        } else {
            null
        }
    }.asLiveData()

    init {
        // Each request buys the selected product. If no product is selected, nothing is
        // launched.
        withLatestFrom(
            purchaseChannel, iapProductsWithSelection,
        ).onEach { (activity, products) ->
            products.firstOrNull { it.isSelected }?.let { product ->
                billingRepository.launchPurchaseFlow(activity, product)
            }
        }.launchIn(viewModelScope)
    }

    fun offerPurchase(activity: SubscriptionActivity) = purchaseChannel.tryEmit(activity)

    /**
     * tryEmit on a MutableStateFlow always succeeds, and the index is not checked against the list
     * size.
     */
    fun selectProduct(index: Int) = selectedIndex.tryEmit(index)

    private class ProductComparator : Comparator<ProductItem> {
        // Orders products by ascending sortKey.
        override fun compare(a: ProductItem, b: ProductItem) = compareValues(a.sortKey, b.sortKey)
    }
}
