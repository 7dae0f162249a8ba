package com.talnetra.dog

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sentineldev.dogtranslator.R
import com.talnetra.dog.presentation.home.HomeFragment
import com.talnetra.dog.presentation.main.MainActivity
import com.talnetra.dog.presentation.subscription.SubscriptionActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.talnetra.dog.util.prefManager.PrefManager
import com.talnetra.profit.ads.AdsManager
import com.talnetra.profit.billing.BillingRepository
import com.talnetra.profit.billing.utils.BillingPref
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Runs the app as its manifest joins it; each test starts from the preferences' defaults. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: App get() = ApplicationProvider.getApplicationContext()

    @Before
    fun resetPreferences() {
        // The Kotpref objects outlive a test's application, so their values are set back here.
        PrefManager.isFirstTime = true
        PrefManager.hadReviewed = false
        PrefManager.whistleFrequency = 10000f
        PrefManager.whistleTimes = 0
        PrefManager.unlockedSoundNames.clear()
        BillingPref.isPremium = false
    }

    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @After
    fun stopApp() {
        scenarios.forEach { it.close() }
        stopKoin()
        // The billing and ads singletons outlive a test's application: set them back too.
        BillingClient.paid = false
        BillingClient.purchases.clear()
        BillingClient.launchedSkus.clear()
        field<MutableList<*>>(BillingRepository.getInstance(), "acknowledgedPurchases").clear()
        val ads = AdsManager.getInstance()
        field<MutableList<*>>(ads, "nativeAds").clear()
        field<MutableStateFlow<List<*>>>(ads, "mutableNativeAds").value = emptyList<Any>()
        AdsManager::class.java.getDeclaredField("lastAdShownTime").apply { isAccessible = true }.setLong(ads, 0)
        // The next test's app starts before its @Before runs: it must not see this test's values.
        resetPreferences()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    /** Puts an owned, acknowledged premium purchase in the billing stand-in, as a test-only paid user. */
    fun ownPremium() {
        BillingClient.purchases.getOrPut(BillingClient.SkuType.SUBS) { mutableListOf() }
            .add(Purchase("premium_yearly", Purchase.PurchaseState.PURCHASED, "token-owned", true))
    }

    /** Lets the main looper and the app's background work run until [done] or about 15 s. */
    fun waitUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            Thread.sleep(25)
            pass(50)
        }
        throw AssertionError("condition not reached")
    }

    /** Lets [ms] of main-looper time pass (the app's taps ignore a second tap within 500 ms). */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /** The activities the app has started since the last call, oldest first. */
    fun startedActivities(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    fun subscriptionsOpened() =
        startedActivities().count { it.component?.className == SubscriptionActivity::class.java.name }

    /** Starts the app from its launcher intent. */
    fun start(): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            .also { scenarios += it }

    /** Starts the app and waits until the splash has left. */
    fun launch(): ActivityScenario<MainActivity> {
        val scenario = start()
        waitUntil { destination(scenario) != R.id.splashFragment }
        return scenario
    }

    /** The Home screen the app shows. */
    fun home(scenario: ActivityScenario<MainActivity>): HomeFragment {
        var home: HomeFragment? = null
        scenario.onActivity { home = it.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment }
        return home!!
    }

    fun destination(scenario: ActivityScenario<MainActivity>): Int? {
        var id: Int? = null
        scenario.onActivity { id = it.navHostFragment.navController.currentDestination?.id }
        return id
    }
}
