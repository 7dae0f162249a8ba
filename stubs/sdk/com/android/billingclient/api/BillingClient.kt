// Stand-in for the Google Play Billing client 4 (com.android.billingclient:billing and billing-ktx): the client is on
// Maven Central, but the Play service behind it can't be had here. Only the members BillingRepository calls. It
// connects, answers SKU details for the asked SKUs, knows no purchases and answers a purchase flow as not paid (the
// user cancelled), so it never makes the app premium. Only test code may switch it to paid (BillingClient.paid) or put
// purchases in its store (BillingClient.purchases); nothing in the app does.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.Locale

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    @Volatile
    var isReady = false
        private set

    /** Like the real client, every listener hears back later, on the main thread. */
    private fun onMainThread(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    fun startConnection(listener: BillingClientStateListener) = onMainThread {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun isFeatureSupported(feature: String) = BillingResult(BillingResponseCode.OK)

    /** Not paid: the listener hears that the user cancelled. Paid (tests only): a new purchase of the SKU is stored and reported. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val details = params.skuDetails
        launchedSkus += details.sku
        if (paid) {
            val purchase = Purchase(details.sku, Purchase.PurchaseState.PURCHASED, "token-${details.sku}-${launchedSkus.size}", false)
            purchases.getOrPut(details.type) { mutableListOf() } += purchase
            onMainThread { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase)) }
        } else {
            onMainThread { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null) }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        purchases.values.forEach { list ->
            list.replaceAll { if (it.purchaseToken == params.purchaseToken) it.copy(isAcknowledged = true) else it }
        }
        onMainThread { listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK)) }
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        purchases.values.forEach { list -> list.removeAll { it.purchaseToken == params.purchaseToken } }
        onMainThread { listener.onConsumeResponse(BillingResult(BillingResponseCode.OK), params.purchaseToken) }
    }

    fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) = onMainThread {
        listener.onPurchaseHistoryResponse(BillingResult(BillingResponseCode.OK), mutableListOf())
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(listener!!)
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_ALREADY_OWNED = 7
    }

    object FeatureType {
        const val SUBSCRIPTIONS = "subscriptions"
    }

    companion object {
        /** Tests only: when true, a purchase flow is paid. */
        @JvmField
        var paid = false

        /** Tests only: the store's purchases by SKU type (SkuType.INAPP / SUBS); empty, nothing is bought. */
        @JvmField
        val purchases = mutableMapOf<String, MutableList<Purchase>>()

        /** Tests only: the SKUs of every launched purchase flow, oldest first. */
        @JvmField
        val launchedSkus = mutableListOf<String>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult @JvmOverloads constructor(val responseCode: Int, val debugMessage: String = "")

data class SkuDetails(val sku: String, val type: String, val title: String, val price: String, val priceAmountMicros: Long)

data class Purchase(val sku: String, val purchaseState: Int, val purchaseToken: String, val isAcknowledged: Boolean) {
    val skus get() = arrayListOf(sku)

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class PurchaseHistoryRecord

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder internal constructor() {
        private var skusList = emptyList<String>()
        private var skuType = ""

        fun setSkusList(skusList: List<String>) = apply { this.skusList = skusList }
        fun setType(type: String) = apply { skuType = type }
        fun build() = SkuDetailsParams(skusList, skuType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails!!)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""

        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""

        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = ConsumeParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(result: BillingResult, records: MutableList<PurchaseHistoryRecord>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(result: BillingResult)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(result: BillingResult, purchaseToken: String)
}

// billing-ktx

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

/** The store's purchases of this SKU type: none, unless a test put some there. */
suspend fun BillingClient.queryPurchasesAsync(skuType: String) =
    PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), BillingClient.purchases[skuType].orEmpty().toList())

/** Details of every asked SKU, priced by its period: a week costs least, a year more, anything else is a one-off. */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val details = params.skusList.map { sku ->
        val micros = when {
            "week" in sku -> 2_990_000L
            "month" in sku -> 6_990_000L
            "year" in sku -> 29_990_000L
            else -> 49_990_000L
        }
        SkuDetails(sku, params.skuType, sku, String.format(Locale.US, "$%.2f", micros / 1_000_000.0), micros)
    }
    return SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), details)
}
