/*
 * Wraps one Play Billing client as a shared repository that connects, loads products, purchases
 * and history, and publishes them through flows. After setup reports OK, SKU details are matched
 * to the delegate's products, and current purchases go through handlePurchases. handlePurchases
 * keeps only PURCHASED entries, consumes the consumable ones and acknowledges the rest.
 * Acknowledged purchases build up in one list: whether it is empty sets the stored premium flag,
 * and the list is emitted on purchasesFlow. A BillingDelegate must be set before connecting,
 * because the product and SKU lists come from it. Most client calls go through RetryPolicies,
 * which reconnects with growing delays or starts the connection before running a task.
 */
package com.talnetra.profit.billing

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.talnetra.profit.billing.model.IAPProductType
import com.talnetra.profit.billing.utils.BillingPref

import java.util.HashSet
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import unnamed.BillingDelegate
import unnamed.ProductItem
import unnamed.Logger
import unnamed.zipBySku

/**
 * The instance passes itself as listener for connection state, purchase updates and purchase
 * history responses, so results come back to the overrides below.
 */
class BillingRepository : PurchasesUpdatedListener, BillingClientStateListener,
    PurchaseHistoryResponseListener {

    /**
     * Holds the product last passed to launchPurchaseFlow; onPurchasesUpdated checks its sku
     * against delivered purchases to decide whether to call onPurchased.
     */
    private var pendingProduct: ProductItem? = null


    /**
     * Set by initBillingClient; any method that reads it before startDataSourceConnection throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBillingClient: BillingClient
    /**
     * Being a list, a purchase reported by more than one query or update is added once per report.
     */
    private val acknowledgedPurchases = mutableListOf<Purchase>()
    private val productsState: MutableStateFlow<List<ProductItem>> = MutableStateFlow(emptyList())
    /**
     * Gets the first SKU of each consumed purchase; with no collector each value is dropped, and
     * with slow collectors tryEmit returns false once 64 values wait.
     */
    private val consumedSkuChannel = MutableSharedFlow<String>(extraBufferCapacity = 64)
    val productsFlow get() = productsState.asStateFlow()
    /**
     * No replay, so a collector that subscribes after an emission misses it; each emission passes
     * the acknowledgedPurchases list itself.
     */
    private val purchasesChannel = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = 64)
    val purchasesFlow get() = purchasesChannel.asSharedFlow()
    private val purchaseHistoryState = MutableStateFlow<List<PurchaseHistoryRecord>>(emptyList())
    /**
     * Gathers records from both the INAPP and the SUBS history responses, so the emitted state
     * holds their union; equal records are kept once.
     */
    private val purchaseHistory = hashSetOf<PurchaseHistoryRecord>()

    companion object {
        // Created eagerly once; getInstance always returns this same object.
        private var instance =  BillingRepository()

        fun getInstance() = instance

        // Reads the persisted flag that publishAcknowledgedPurchases writes.
        fun isStored() = BillingPref.isPremium
    }

    object RetryPolicies {
        /**
         * Shared by every caller of this object; starts at 1, grows by one per reconnect attempt,
         * and goes back to 1 only on a successful setup.
         */
        private var retryCount: AtomicInteger = AtomicInteger(1)
        private const val maxRetry = 5
        private const val baseDelay = 500

        /**
         * Counts 1 to 4 give delays of 500·2^n, that is 1000, 2000, 4000 and 8000 ms; the fifth
         * call reads 5, which is not below maxRetry, so the block is skipped until resetRetryCount
         * runs.
         */
        fun runWithConnectionRetry(block: () -> Unit) {
            Logger.d("connectionRetryPolicy")

            // Each call starts a new scope not tied to any lifecycle, so the wait runs off the
            // main thread on the Default dispatcher.
            CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                var currentRetry = retryCount.getAndIncrement()
                if (currentRetry < maxRetry) {
                    var currentDelay = (baseDelay * 2.0f.pow(currentRetry))
                    delay(currentDelay.toLong())

                    block.invoke()
                }
            }
        }


        fun runWithTaskRetry(
            billingClient: BillingClient,
            listener: BillingRepository,
            task: () -> Unit,
        ) {
            // When the client is not ready, it starts a connection and waits a fixed 500 ms, then
            // runs the task whether or not setup has finished by then.
            CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                if (!billingClient.isReady) {
                    Logger.d("taskExecutionRetryPolicy billing not ready")
                    billingClient.startConnection(listener)
                    delay(baseDelay.toLong())
                }
                task.invoke()
            }
        }

        fun resetRetryCount() {
            retryCount.set(1)
        }
    }

    /**
     * PENDING purchases are only logged, so they are neither consumed nor acknowledged here. If
     * every purchase is pending, nothing is published.
     */
    private fun handlePurchases(purchases: Set<Purchase>) {
        Logger.d("handlePurchases()")
        val validPurchases = HashSet<Purchase>(purchases.size).apply {
            purchases.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    add(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    Logger.d("handlePurchases(): Receive a pending purchase of SKU: ${purchase}.sku")
                }
            }
        }
        // Only the first SKU of each purchase decides its group; for example, skus [a, b] where
        // only b is consumable makes it non-consumable. The consumable list comes from the
        // delegate and throws if none is set.
        val (consumablePurchases, nonConsumablePurchases) = validPurchases.partition {
            getConsumableSkus().contains(it.skus.first())
        }

        Logger.d("handlePurchases(): Consumables content:" + consumablePurchases)
        Logger.d("handlePurchases(): non-consumables content:" + nonConsumablePurchases)

        if (consumablePurchases.isNotEmpty()) {
            handleConsumablePurchases(consumablePurchases)
        }
        if (nonConsumablePurchases.isNotEmpty()) {
            acknowledgeNonConsumablePurchases(nonConsumablePurchases)
        }
    }

    private fun publishAcknowledgedPurchases() {
        Logger.d("publishAcknowledgedNonConsumablePurchase(): acknowledgedNonConsumablePurchase size = ${acknowledgedPurchases.size}")
        // True only while at least one acknowledged purchase is held; consumed purchases never
        // count.
        BillingPref.isPremium = acknowledgedPurchases.isNotEmpty()
        purchasesChannel.tryEmit(acknowledgedPurchases)
    }

    private fun launchBillingFlow(activity: Activity, params: SkuDetails) {
        val billingParams =
            BillingFlowParams.newBuilder()
                .setSkuDetails(params)
                .build()

        // The flow is started from the Default dispatcher coroutine in runWithTaskRetry; its
        // result arrives in onPurchasesUpdated.
        RetryPolicies.runWithTaskRetry(mBillingClient, this) {
            Logger.d("launchBillingFlow()")

            mBillingClient.launchBillingFlow(
                activity,
                billingParams
            )

        }
    }

    //**** general methods ****//

    fun setBillingDelegate(billingDelegate: BillingDelegate) {
        // Needed before startDataSourceConnection: once setup succeeds, the SKU lists are read
        // from this delegate, and the getters throw while it is null.
        this.billingDelegate = billingDelegate
    }

    fun startDataSourceConnection(context: Context) {
        Logger.d("startDataSourceConnection()")
        // Builds a new client on every call, replacing any earlier one; work continues in
        // onBillingSetupFinished once the connection is made.
        initBillingClient(context)
        connectToGooglePlayBillingService()
    }

    /**
     * Returns true when a connection attempt was started and false when the client was already
     * ready.
     */
    private fun connectToGooglePlayBillingService() : Boolean {
        Logger.d("connectToGooglePlayBillingService()")
        if (!mBillingClient.isReady) {
            mBillingClient.startConnection(this)
            return true
        }
        return false
    }

    fun launchPurchaseFlow(activity: Activity,iapProduct: ProductItem) {
        // Replaced even when skuDetails is null, in which case no flow is launched.
        pendingProduct = iapProduct
        iapProduct.skuDetails?.let {
            launchBillingFlow(activity, it)
        }
    }

    /**
     * Uses the suspending extension and merges INAPP and SUBS results into one set. An empty set
     * still publishes, which sets the premium flag false if nothing has been acknowledged yet.
     */
    private fun queryPurchasesAsync() = CoroutineScope(Dispatchers.IO).launch {
        Logger.d("queryPurchasesAsync()")
        val purchasesResult = HashSet<Purchase>()
        val result = mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)
        purchasesResult.addAll(result.purchasesList)

        Logger.d("queryPurchasesAsync(): INAPP result: ${result.purchasesList.size}")
        // A disconnected result here triggers a reconnect and skips SUBS for this run.
        if (isSubscriptionSupported()) {
            val result =
                mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
            purchasesResult.addAll(result.purchasesList)
            Logger.d("queryPurchasesAsync(): SUBS results: ${result.purchasesList.size}")
        }
        Logger.d("queryPurchasesAsync(): PURCHASE results: ${purchasesResult}")
        if (purchasesResult.isNotEmpty()) {
            handlePurchases(purchasesResult)
        } else {
            publishAcknowledgedPurchases()
        }
    }

    private fun queryPurchaseHistoryAsync() {

        RetryPolicies.runWithTaskRetry(mBillingClient, this) {
            queryPurchaseHistory(this@BillingRepository)
        }
    }

    /**
     * Both SUBS and INAPP queries must return OK with non-null lists; otherwise only the codes are
     * logged and productsState keeps its previous value.
     */
    private fun querySkuDetails() = CoroutineScope(Dispatchers.IO).launch {

        val skuDetailsSubs =
            SkuDetailsParams.newBuilder()
                .setSkusList(getSubscriptionSkus())
                .setType(BillingClient.SkuType.SUBS).build()

        val skuDetails =
            SkuDetailsParams.newBuilder()
                .setSkusList(getInAppSkus())
                .setType(BillingClient.SkuType.INAPP).build()

        val subsSkuResults = mBillingClient.querySkuDetails(skuDetailsSubs)
        val inappSkuResults = mBillingClient.querySkuDetails(skuDetails)

        if (subsSkuResults.billingResult.responseCode == BillingClient.BillingResponseCode.OK && inappSkuResults.billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && subsSkuResults.skuDetailsList != null && inappSkuResults.skuDetailsList != null) {

            val allSkus = subsSkuResults.skuDetailsList!!.plus(inappSkuResults.skuDetailsList!!)
            // The delegate's ProductItem objects are changed in place by setting skuDetails, and
            // items still without details are dropped before emitting.
            val products = getBillingProductDetails()
                .zipBySku(allSkus) { it.first.sku == it.second.sku }
                .map { it.first.apply { this.skuDetails = it.second } }
                .filter { it.skuDetails != null }

            Logger.d("querySkuDetails(): $products")

            productsState.tryEmit(products)
        } else {
            Logger.d("onSkuDetailsResponse(): responseCode: subsSkuResults ${subsSkuResults.billingResult.responseCode} --- message:${subsSkuResults.billingResult.debugMessage}")
            Logger.d("onSkuDetailsResponse(): responseCode: inappSkuResults ${inappSkuResults.billingResult.responseCode} --- message:${inappSkuResults.billingResult.debugMessage}")
        }
    }

    /**
     * On OK the purchase is stored and the premium state is published again; any other result is
     * only logged and the acknowledge is not repeated.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        val params =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

        RetryPolicies.runWithTaskRetry(mBillingClient, this) {

            mBillingClient.acknowledgePurchase(params) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Logger.d("onAcknowledgePurchaseResponse(): OK")
                    acknowledgedPurchases.add(purchase)
                    publishAcknowledgedPurchases()
                } else {
                    Logger.d("onAcknowledgePurchaseResponse(): ${billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * On OK only the first SKU is emitted; consumed purchases are never added to
     * acknowledgedPurchases.
     */
    private fun consumePurchase(purchase: Purchase) {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

        RetryPolicies.runWithTaskRetry(mBillingClient, this) {
            mBillingClient.consumeAsync(consumeParams) { billingResult, outToken ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Logger.d("onConsumeResponse(): OK")
                    consumedSkuChannel.tryEmit(purchase.skus.first())
                } else {
                    Logger.d("onConsumeResponse(): ${billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * Purchases that are already acknowledged are stored and published at once. The rest are
     * stored and published only when their acknowledge callback returns OK.
     */
    private fun acknowledgeNonConsumablePurchases(purchases: List<Purchase>) {
        Logger.d("acknowledgeNonConsumablePurchaseAsync()")
        purchases.forEach {
            Logger.d("acknowledgeNonConsumablePurchaseAsync() foreach it is $it")
            if (!it.isAcknowledged) {
                acknowledgePurchase(it)
            } else {
                Logger.d("acknowledgeNonConsumablePurchaseAsync(): isAcknowledged $it")
                acknowledgedPurchases.add(it)
                publishAcknowledgedPurchases()
            }
        }
    }

    private fun handleConsumablePurchases(purchases: List<Purchase>) {
        Logger.d("handleConsumablePurchasesAsync()")
        purchases.forEach {
            Logger.d("handleConsumablePurchasesAsync() foreach it is $it")
            consumePurchase(it)
        }
    }

    /**
     * Only an OK answer gives true. A disconnected answer starts a reconnect, but this call still
     * returns false.
     */
    private fun isSubscriptionSupported(): Boolean {

        var requestCode = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
        val billingResult = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectToGooglePlayBillingService()
            }
            BillingClient.BillingResponseCode.OK -> {
                requestCode = BillingClient.BillingResponseCode.OK
            }
            else -> {
                Logger.d("isSubscriptionSupported(): Error:${billingResult.debugMessage}")
            }
        }
        return requestCode == BillingClient.BillingResponseCode.OK
    }

    //**** OVERRIDE METHODS ****//


    override fun onBillingSetupFinished(result: BillingResult) {

        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Logger.d("onBillingSetupFinished(): Successfully")
                // The backoff starts over, so later disconnects again begin at the 1000 ms delay.
                RetryPolicies.resetRetryCount()

                // The three queries run at the same time, each on its own coroutine or callback,
                // with no set order between their results.
                querySkuDetails()
                queryPurchasesAsync()
                queryPurchaseHistoryAsync()
            }
            else -> {
                // A failed setup is only logged; no reconnect is scheduled from here.
                Logger.d("onBillingSetupFinished(): ${result.debugMessage}")
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Logger.d("onBillingServiceDisconnected()")
        // Schedules a reconnect with the growing delay from RetryPolicies; repeated disconnects
        // stop being retried after the fourth attempt.
        RetryPolicies.runWithConnectionRetry(this::connectToGooglePlayBillingService)
    }

    override fun onPurchasesUpdated(
        result: BillingResult,
        p1: MutableList<Purchase>?
    ) {

        when (result.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                Logger.d("onPurchasesUpdated(): SERVICE_DISCONNECTED")
                connectToGooglePlayBillingService()
            }
            BillingClient.BillingResponseCode.OK -> {
                Logger.d("onPurchasesUpdated(): OK")

                p1?.let {
                    val purchases = it.toSet()

                    handlePurchases(purchases)

                    // SKUs are taken from all delivered purchases, pending ones included, so
                    // onPurchased can fire before the purchase reaches PURCHASED.
                    pendingProduct?.let {  pendingProduct ->
                        val ownedPurchases = mutableListOf<String>().apply {
                            purchases.forEach {
                                addAll( it.skus)
                            }
                        }

                        if (ownedPurchases.contains(pendingProduct.sku)) {
                            billingDelegate?.onPurchased(pendingProduct)
                        }
                    }

                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Logger.d("onPurchasesUpdated(): ITEM_ALREADY_OWNED")
                // Reloads the owned purchases so an item the user already owns is handled and
                // published the same way as a new one.
                queryPurchasesAsync()
            }
            else -> {
                Logger.d("onPurchasesUpdated(): ${result.debugMessage}")
            }
        }
    }

    override fun onPurchaseHistoryResponse(p0: BillingResult, p1: MutableList<PurchaseHistoryRecord>?) {
        if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.d("onPurchaseHistoryResponse(): OK - result:$p1")
            // A null list with an OK code changes nothing.
            p1?.let {
                purchaseHistory.addAll(it)
                purchaseHistoryState.tryEmit(purchaseHistory.toList())
            }
        } else {
            Logger.d("onPurchaseHistoryResponse(): ${p0.debugMessage}")
        }
    }

    private fun queryPurchaseHistory(billingRepository: BillingRepository) {
        Logger.d("queryPurchaseHistoryAsync()")

        // Two separate requests, each answering through onPurchaseHistoryResponse, which merges
        // the two results into purchaseHistory.
        billingRepository.mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, billingRepository)
        billingRepository.mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, billingRepository)
    }

    private fun initBillingClient(context: Context) {
        Logger.d("initBillingClient()")

        // With pending purchases enabled they arrive as PENDING, which handlePurchases only logs.
        mBillingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    //**** END OVERRIDE METHODS **//

    // consumable items
    private fun getConsumableSkus() = getBillingProductDetails().filter { it.isConsumable }.map { it.sku }.distinct()
    // in-app items
    private fun getInAppSkus() = getBillingProductDetails().filter { it.type == IAPProductType.InApp }.map { it.sku }.distinct()
    // subscriptions
    private fun getSubscriptionSkus() = getBillingProductDetails().filter { it.type == IAPProductType.Subscription }.map { it.sku }.distinct()

    /**
     * Null until setBillingDelegate is called; the product getters below throw
     * IllegalStateException while it is null.
     */
    private var billingDelegate: BillingDelegate? = null

    fun getProductList() = getBillingProducts()
    /**
     * Returns only the delegate's products, not its subscriptions.
     */
    fun getBillingProducts() = billingDelegate?.products() ?: throw IllegalStateException("BillingDelegate not define")
    /**
     * Joins products and subscriptions; the SKU helpers and the matching in querySkuDetails are
     * built from this list.
     */
    private fun getBillingProductDetails() = billingDelegate?.let { it.products() + it.subscriptions() } ?: throw IllegalStateException("BillingDelegate not define")
}
