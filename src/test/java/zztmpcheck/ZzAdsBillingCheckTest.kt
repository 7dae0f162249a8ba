package zztmpcheck

import android.widget.FrameLayout
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.talnetra.dog.AppTest
import com.talnetra.profit.ads.AdsManager
import com.talnetra.profit.billing.BillingRepository
import com.talnetra.profit.billing.utils.BillingPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ZzAdsBillingCheckTest : AppTest() {
    @Test
    fun standIns() {
        val scenario = launch()
        waitUntil { AdsManager.getInstance().nativeAdsFlow.value.size == 5 }
        waitUntil { BillingRepository.getInstance().productsFlow.value.size == 3 }
        println("PRODUCTS " + BillingRepository.getInstance().productsFlow.value)
        val frame = FrameLayout(app)
        AdsManager.getInstance().showBannerAd(frame, AdSize.MEDIUM_RECTANGLE, app)
        waitUntil { (frame.getChildAt(0) as AdView).childCount == 1 }
        val events = mutableListOf<String>()
        scenario.onActivity { AdsManager.getInstance().showInterstitialAd(it, { events += "shown" }, { events += "closed" }, { events += "cross" }) }
        waitUntil { events.size == 2 }
        assertEquals(listOf("shown", "closed"), events)
        scenario.onActivity { AdsManager.getInstance().showRewardedAd(it, { events += "rshown" }, { events += "rclosed" }, { events += "notready" }, { events += "reward" }) }
        waitUntil { events.size == 5 }
        assertEquals(listOf("shown", "closed", "rshown", "reward", "rclosed"), events)
        // unpaid
        val product = BillingRepository.getInstance().productsFlow.value[1]
        scenario.onActivity { BillingRepository.getInstance().launchPurchaseFlow(it, product) }
        waitUntil { BillingClient.launchedSkus.size == 1 }
        Thread.sleep(300)
        assertTrue(!BillingPref.isPremium)
        BillingClient.paid = true
        scenario.onActivity { BillingRepository.getInstance().launchPurchaseFlow(it, product) }
        waitUntil { BillingPref.isPremium }
        println("STORE " + BillingClient.purchases)
        BillingClient.paid = false
        BillingClient.purchases.clear()
        BillingClient.launchedSkus.clear()
    }
}
