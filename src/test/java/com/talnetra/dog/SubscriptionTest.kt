/*
 * Tests the subscription screen and the billing repository against the BillingClient whose static
 * paid, launchedSkus and purchases fields the tests set and read. openSubscription reaches the
 * screen as a free user does, by catching the intent Home starts and launching it in its own
 * scenario. products reads each product row's title and selection, and buySecond selects the
 * second row and taps purchase. startupQueryDone first sets the premium flag and waits for the
 * startup query to clear it, so any later change of the flag comes from the calls under test.
 */
package com.talnetra.dog

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.sentineldev.dogtranslator.R
import com.talnetra.dog.presentation.main.MainActivity
import com.talnetra.dog.presentation.subscription.SubscriptionActivity
import com.talnetra.dog.util.prefManager.PrefManager
import com.talnetra.profit.billing.BillingRepository
import com.talnetra.profit.billing.model.IAPProductType
import com.talnetra.profit.billing.utils.BillingPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BillingDelegate
import unnamed.ProductCatalog
import unnamed.ProductItem

class SubscriptionTest : AppTest() {

    /** Starts the app on Home and opens the subscription screen Home offers to a user who is not premium. */
    private fun openSubscription(): Pair<ActivityScenario<MainActivity>, ActivityScenario<SubscriptionActivity>> {
        PrefManager.isFirstTime = false
        val home = launch()
        var offered: Intent? = null
        // nextStartedActivity hands over the next recorded intent, so this polls until Home's
        // delayed prompt has started one and keeps that one.
        waitUntil { shadowOf(app).nextStartedActivity?.also { offered = it } != null }
        assertEquals(SubscriptionActivity::class.java.name, offered!!.component!!.className)
        // Home's scenario is returned too, so a test can look at Home after the screen closes.
        return home to ActivityScenario.launch(offered)
    }

    private fun ActivityScenario<SubscriptionActivity>.products(): List<Pair<String, Boolean>> {
        // onActivity returns no value, so the rows are carried out through this variable.
        var rows = emptyList<Pair<String, Boolean>>()
        onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.productRecyclerView)
            // Only attached rows are read, which assumes all products fit on screen.
            rows = (0 until list.childCount).map { list.getChildAt(it) }
                .map { it.findViewById<TextView>(R.id.tvTitle).text.toString() to it.isSelected }
        }
        return rows
    }

    private fun ActivityScenario<SubscriptionActivity>.buySecond() {
        waitUntil { products().size == 3 }
        onActivity { it.findViewById<RecyclerView>(R.id.productRecyclerView).getChildAt(1).performClick() }
        // Waits until the selection has moved to the second row alone.
        waitUntil { products().map { it.second } == listOf(false, true, false) }
        onActivity { it.findViewById<View>(R.id.purchaseButton).performClick() }
    }

    @Test
    fun buyingTheSecondProductLaunchesItsFlowAndUnpaidLeavesPremiumOff() {
        val (_, screen) = openSubscription()
        // use closes the screen at the end of the block, which the ads check after it relies on.
        screen.use {
            waitUntil { screen.products().size == 3 }
            // Sorted by sortKey, the primary (yearly) product first and selected.
            assertEquals(listOf("premium_yearly" to true, "premium_weekly" to false, "premium_lifetime" to false), screen.products())
            assertFalse("no ads while the subscription screen is up", app.isAdsEnabled())
            screen.buySecond()
            // The purchase flow starts asynchronously, so this waits for a launched product id.
            waitUntil { BillingClient.launchedSkus.isNotEmpty() }
            shadowOf(Looper.getMainLooper()).idle()
            // The second row is premium_weekly, so exactly that id is launched.
            assertEquals(listOf(ProductCatalog.WEEKLY), BillingClient.launchedSkus)
            assertNull(ShadowDialog.getLatestDialog())
            // Without payment no dialog appears and premium stays off.
            assertFalse(BillingPref.isPremium)
        }
        // Closing the screen turns ads back on.
        assertTrue(app.isAdsEnabled())
    }

    @Test
    fun paidPurchaseIsAcknowledgedTurnsPremiumOnAndShowsTheDialog() {
        // Set before opening, so the purchase flow this test launches ends paid.
        BillingClient.paid = true
        val (home, screen) = openSubscription()
        screen.use {
            screen.buySecond()
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The stored weekly purchase is PURCHASED and has been acknowledged (the last field is
            // true).
            assertEquals(listOf(Purchase(ProductCatalog.WEEKLY, Purchase.PurchaseState.PURCHASED, "token-premium_weekly-1", true)),
                BillingClient.purchases[BillingClient.SkuType.SUBS])
            assertTrue(BillingPref.isPremium)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(R.string.upgrade_premium_successfully_message),
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // The positive button of the success dialog closes the subscription screen.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            screen.onActivity { assertTrue(it.isFinishing) }
        }
        // Premium takes effect on the screen below at once: no premium button.
        val content = home(home).binding.contentMain
        // Waits instead of asserting at once, since the change reaches Home asynchronously.
        waitUntil { content.btnPremium.visibility == View.GONE }
    }

    /** Waits until the startup purchase query has run (it sets the stored flag from the store, empty here). */
    private fun startupQueryDone(): BillingRepository {
        BillingPref.isPremium = true
        // The startup query finds no purchase and so resets the flag to false; this waits for
        // that.
        waitUntil { !BillingPref.isPremium }
        return BillingRepository.getInstance()
    }

    @Test
    fun consumablesAreConsumedNonConsumablesAcknowledgedPendingOnesIgnored() {
        val repository = startupQueryDone()
        // The delegate declares one consumable product and the lifetime product as a plain in-app
        // product, and no subscriptions.
        repository.setBillingDelegate(object : BillingDelegate {
            override fun onPurchased(product: ProductItem) {}
            override fun products() = listOf(
                ProductItem("coins", IAPProductType.InApp, isConsumable = true),
                ProductItem(ProductCatalog.LIFETIME, IAPProductType.InApp),
            )
            override fun subscriptions() = emptyList<ProductItem>()
        })
        // The same list object the client holds, created if absent, so removals and updates by the
        // repository show here.
        val store = BillingClient.purchases.getOrPut(BillingClient.SkuType.INAPP) { mutableListOf() }
        val coins = Purchase("coins", Purchase.PurchaseState.PURCHASED, "t-coins", false)
        val pending = Purchase(ProductCatalog.LIFETIME, Purchase.PurchaseState.PENDING, "t-pending", false)
        store += listOf(coins, pending)
        // Both purchases arrive in one update: one purchased consumable and one pending.
        repository.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(coins, pending))
        // Consuming removes coins from the store list; the pending purchase stays.
        waitUntil { coins !in store }
        assertFalse("a consumed purchase is no premium", BillingPref.isPremium)

        // A purchased, not yet acknowledged lifetime purchase.
        val lifetime = Purchase(ProductCatalog.LIFETIME, Purchase.PurchaseState.PURCHASED, "t-lifetime", false)
        store += lifetime
        repository.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(lifetime))
        waitUntil { BillingPref.isPremium }
        // The lifetime purchase was replaced by its acknowledged copy, and the pending one is
        // untouched and still first.
        assertEquals(listOf(pending, lifetime.copy(isAcknowledged = true)), store)
    }

    @Test
    fun itemAlreadyOwnedQueriesThePurchasesAgain() {
        val repository = startupQueryDone()
        ownPremium()
        // ITEM_ALREADY_OWNED comes with no purchase list, so the flag can only turn on through a
        // fresh query that finds what ownPremium set up.
        repository.onPurchasesUpdated(BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED), null)
        waitUntil { BillingPref.isPremium }
    }
}
