/*
 * Robolectric tests of the app's ads as a user meets them: the app-open ad at the splash,
 * interstitials before training navigation and the 30 s gap between them, rewarded ads, native
 * ads, and no ads for a premium user. They read and set private fields of the AdsManager and
 * AppOpenAdUtils singletons by reflection through AppTest's field helper. They drive the app with
 * launch, waitUntil and destination, so each test depends on AppTest putting preferences and
 * singletons back between tests.
 */
package com.talnetra.dog

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.data.constants.TrainingConstant
import com.sentineldev.dogtranslator.R
import com.talnetra.dog.base.BaseFragment
import com.talnetra.dog.presentation.main.MainActivity
import com.talnetra.dog.presentation.training.TrainingAdapter
import com.talnetra.dog.util.prefManager.PrefManager
import com.talnetra.profit.ads.AdsManager
import com.talnetra.profit.ads.AppOpenAdUtils
import com.talnetra.profit.billing.utils.BillingPref
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import unnamed.ListItem

class AdsTest : AppTest() {
    private val ads = AdsManager.getInstance()
    /**
     * Read fresh on every access. 0 means no ad shown since AppTest last reset it.
     */
    private val lastAdShownTime get() = field<Long>(ads, "lastAdShownTime")

    /**
     * The lookup runs on the activity through onActivity. The !! fails the test when no view has
     * that id.
     */
    private fun ActivityScenario<MainActivity>.view(id: Int): View {
        var view: View? = null
        onActivity { view = it.findViewById(id) }
        return view!!
    }

    /** Home on its training page, once the menu rows are laid out. */
    private fun trainingMenu(): ActivityScenario<MainActivity> {
        // Cleared before the app starts, because launch starts it at once and AppTest sets the
        // flag back to true before each test.
        PrefManager.isFirstTime = false
        val scenario = launch()
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.tab_training }
        // Waits until rows are laid out, not just queued in the adapter, so callers can tap a row
        // right away.
        waitUntil { (scenario.view(R.id.rvTraining) as RecyclerView).childCount > 0 }
        return scenario
    }

    @Test
    fun splashLeavesAfterTheAppOpenAdIsDismissed() {
        val utils = AppOpenAdUtils.getSharedInstance()
        utils.loadAd() // nothing new when the start-up load already holds an ad
        shadowOf(Looper.getMainLooper()).idle()
        // Keeps the held ad's identity. The listener below compares by reference, so any change
        // counts as the ad having been used or replaced.
        val ad = field<Any?>(utils, "appOpenAd")
        assertNotNull(ad)
        var adGoneWhenLeaving: Boolean? = null
        val scenario = start()
        scenario.onActivity {
            // Only the first destination after the splash is recorded, because later navigations
            // find the flag already set. null means the splash never left.
            it.navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id != R.id.splashFragment && adGoneWhenLeaving == null) {
                    adGoneWhenLeaving = field<Any?>(utils, "appOpenAd") !== ad
                }
            }
        }
        waitUntil { destination(scenario) != R.id.splashFragment }
        // Comparing with true also fails when the flag stayed null.
        assertEquals(true, adGoneWhenLeaving)
    }

    @Test
    fun appOpenAdCallerGoesOnOnTheMainThreadWhetherTheAdShowsFailsOrIsOff() {
        PrefManager.isFirstTime = false
        val utils = AppOpenAdUtils.getSharedInstance()
        val wentOn = mutableListOf<Thread>()
        fun showAndWait() {
            val before = wentOn.size
            // Each show starts with an app-open ad loaded or with ads off.
            waitUntil { field<Any?>(utils, "appOpenAd") != null || BillingPref.isPremium }
            // Records the thread on which the caller goes on. The wait below then needs exactly
            // one new entry.
            utils.showAppOpenAd { wentOn += Thread.currentThread() }
            waitUntil { wentOn.size > before }
        }
        // The older screen ends after a newer one started: the ad shows on the newer one.
        val older = launch()
        val newer = launch()
        older.close()
        showAndWait()
        // In the background the show fails, and the caller still goes on.
        newer.moveToState(Lifecycle.State.CREATED)
        showAndWait()
        // With ads off, at once.
        BillingPref.isPremium = true
        showAndWait()
        // One entry for each of the three cases, and each ran on the main thread.
        assertEquals(List(3) { Looper.getMainLooper().thread }, wentOn)
    }

    @Test
    fun trainingMenuClickShowsTheInterstitialThenNavigates() {
        val scenario = trainingMenu()
        var shownAtNavigation = -1L
        lateinit var menu: RecyclerView
        var food = -1
        scenario.onActivity { activity ->
            activity.navHostFragment.navController.addOnDestinationChangedListener { _, _, _ -> shownAtNavigation = lastAdShownTime }
            menu = activity.findViewById(R.id.rvTraining)
            // Found by list equality with a ListItem.Content, so the row is located even when
            // other rows, such as native ads, come before it.
            food = (menu.adapter as TrainingAdapter).currentList.indexOf(ListItem.Content(TrainingConstant.food))
            menu.scrollToPosition(food)
        }
        // scrollToPosition lays the row out later, so its holder is polled for.
        waitUntil { menu.findViewHolderForAdapterPosition(food) != null }
        menu.findViewHolderForAdapterPosition(food)!!.itemView.performClick()
        waitUntil { destination(scenario) == R.id.foodFragment }
        assertNotEquals(0L, shownAtNavigation)
    }

    @Test
    fun premiumStoredAddsNoBannerNoNativeAdsAndNoPrompt() {
        // Stored before launch, so the purchase is already present when the app starts and checks
        // billing.
        ownPremium()
        val scenario = trainingMenu()
        val home = home(scenario).binding.contentMain
        // Polled, since hiding the premium button can come after the screen first shows.
        waitUntil { home.btnPremium.visibility == View.GONE }
        assertEquals(0, home.adViewContainer.childCount)
        // The training menu holds its entries only, no native ad rows.
        assertEquals(TrainingConstant.values().size, (scenario.view(R.id.rvTraining) as RecyclerView).adapter!!.itemCount)
        // Nothing started another activity, such as a subscription prompt.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun interstitialsAreSpacedBy30sAndTheCallerGoesOnEitherWay() {
        PrefManager.isFirstTime = false
        val scenario = launch()
        var wentOn = 0
        // Asks whichever fragment the nav host shows, and counts each time the caller goes on.
        val show = { scenario.onActivity { (it.navHostFragment.childFragmentManager.primaryNavigationFragment as BaseFragment<*>).showInterstitialAd { wentOn++ } } }
        show()
        // Also waits until the next interstitial is loaded, so the second call below is held back
        // only by the 30 s gap.
        waitUntil { wentOn == 1 && field<Any?>(ads, "interstitialAd") != null }
        val shownAt = lastAdShownTime
        assertNotEquals(0L, shownAt)
        show()
        // The second call within 30 s leaves the show time unchanged.
        assertEquals("a second ad within 30 s is skipped", shownAt, lastAdShownTime)
        // The caller still went on, and right away.
        assertEquals(2, wentOn)
        // Moves the last show back exactly 30 s, which the test expects to be far enough to allow
        // the next ad.
        AdsManager::class.java.getDeclaredField("lastAdShownTime").apply { isAccessible = true }
            .setLong(ads, System.currentTimeMillis() - 30_000)
        show()
        waitUntil { wentOn == 3 }
        assertTrue(lastAdShownTime > shownAt)
    }

    @Test
    fun rewardedAdIsNotReadyUntilTheNextOneHasLoaded() {
        PrefManager.isFirstTime = false
        val scenario = launch()
        val events = mutableListOf<String>()
        // As the sounds page asks for it: the flag that holds other ads back is set while it shows.
        fun watch(activity: Activity, then: () -> Unit = {}) = ads.showRewardedAd(activity,
            { app.interstitialShowing = true },
            { app.interstitialShowing = false; events += "closed"; then() },
            { events += "not ready" },
        ) { events += "reward" }
        // The second watch starts from the first one's close callback, before the next rewarded ad
        // has loaded, which gives "not ready".
        scenario.onActivity { activity -> watch(activity) { watch(activity) } }
        waitUntil { "closed" in events }
        assertEquals(listOf("reward", "closed", "not ready"), events)
        // Lets the next rewarded ad finish loading before the third watch.
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { watch(it) }
        // Five means the three earlier events plus reward and closed.
        waitUntil { events.size == 5 }
        assertEquals(listOf("reward", "closed"), events.drop(3))
    }

    @Test
    fun nativeAdsArePublishedOnceTheLoaderIsDone() {
        // Lets the loads started at app start finish first, so they cannot add ads after the lists
        // are cleared.
        shadowOf(Looper.getMainLooper()).idle()
        field<MutableList<NativeAd>>(ads, "nativeAds").clear()
        // Empties the published flow too, so the wait below only ends when the new load publishes.
        field<MutableStateFlow<List<NativeAd>>>(ads, "mutableNativeAds").value = emptyList()
        ads.loadNativeAds()
        waitUntil { ads.nativeAdsFlow.value.isNotEmpty() }
        // Expects exactly five ads, in load order.
        assertEquals((1..5).map { "Ad $it" }, ads.nativeAdsFlow.value.map { it.headline })
    }
}
