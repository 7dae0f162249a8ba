/*
 * Exercises Home for a returning user: the bottom tabs, the one-time subscription prompt, the side
 * drawer's four rows, the Settings tab's privacy and premium rows, and what a premium user no
 * longer sees. Every test begins with launchHome, which clears the first-start flag before
 * launching so the splash hands over to Home. The tests then drive the UI with clicks run inside
 * onActivity, letting time pass between steps. Started activities are read back in batches, so a
 * test reads and drops them once before the clicks whose intents it checks.
 */
package com.talnetra.dog

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.test.core.app.ActivityScenario
import com.sentineldev.dogtranslator.R
import com.talnetra.dog.presentation.main.MainActivity
import com.talnetra.dog.presentation.settings.SettingFragment
import com.talnetra.dog.presentation.sounds.SoundsFragment
import com.talnetra.dog.presentation.training.TrainingFragment
import com.talnetra.dog.presentation.translator.TranslatorFragment
import com.talnetra.dog.presentation.whistle.WhistleFragment
import com.talnetra.dog.util.prefManager.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class HomeSettingsTest : AppTest() {

    /** Starts the app at Home for a returning user. */
    private fun launchHome(): ActivityScenario<MainActivity> {
        // Must be set before launch, because at startup this flag decides whether Home or Welcome
        // follows the splash (see StartTest).
        PrefManager.isFirstTime = false
        val scenario = launch()
        // Checked here so every test can assume Home is the current destination before it does
        // anything else.
        assertEquals(R.id.homeFragment, destination(scenario))
        return scenario
    }

    @Test
    fun eachBottomTabShowsItsPage() {
        val scenario = launchHome()
        val home = home(scenario)
        // Each pair is a bottom-nav item id and the page class it must bring up; the loop clicks
        // them in this order, which need not match the bar's order.
        val tabs = listOf(
            R.id.tab_translator to TranslatorFragment::class.java, R.id.tab_training to TrainingFragment::class.java,
            R.id.tab_whistle to WhistleFragment::class.java, R.id.tab_settings to SettingFragment::class.java,
            R.id.tab_sounds to SoundsFragment::class.java,
        )
        for ((tab, page) in tabs) {
            scenario.onActivity { it.requireViewById<View>(tab).performClick() }
            pass(100)
            // Only resumed children of Home count, and the next line expects a one-element list,
            // so the tapped page must be the only resumed one whatever else the child manager
            // still holds.
            val shown = home.childFragmentManager.fragments.filter { it.isResumed }
            assertEquals(listOf(page), shown.map { it.javaClass })
            // getGlobalVisibleRect returns false when no part of the view is on screen, so this
            // checks that the page is really drawn and not just resumed.
            assertTrue(shown[0].requireView().getGlobalVisibleRect(Rect()))
            assertEquals(tab, home.binding.contentMain.bottomNav.selectedItemId)
        }
    }

    @Test
    fun homeOpensTheSubscriptionScreenOnce300msAfterSeeingAFreeUser() {
        val scenario = launchHome()
        val home = home(scenario)
        // Nothing has been started yet because the 300 ms delay has not run.
        assertEquals(0, subscriptionsOpened())
        // 320 ms is just past the 300 ms delay, so exactly one subscription start is expected
        // after it.
        pass(320)
        assertEquals(1, subscriptionsOpened())
        // Leaving Home and coming back makes a new view for the same fragment: no second prompt.
        scenario.onActivity { it.navHostFragment.navController.navigate(R.id.action_homeFragment_to_articleListFragment) }
        pass(100)
        scenario.onActivity { it.navHostFragment.navController.popBackStack() }
        pass(1000)
        // assertSame proves that popping back reused the same HomeFragment instance, so the
        // no-second-prompt rule holds per fragment and not per view.
        assertSame(home, home(scenario))
        // The button stays for a free user; only the automatic prompt is held back.
        assertEquals(View.VISIBLE, home.binding.contentMain.btnPremium.visibility)
        // Zero, although one was counted above: each call counts afresh, so this covers only the
        // trip away and back.
        assertEquals(0, subscriptionsOpened())
    }

    @Test
    fun drawerListsTheFourSettingsAndEachRowDoesItsJob() {
        val scenario = launchHome()
        val home = home(scenario)
        // The false argument opens the drawer without animation.
        scenario.onActivity { home.binding.root.openDrawer(GravityCompat.START, false) }
        pass(1000)
        // Result dropped so the destructuring below sees only the intents from the four row
        // clicks.
        startedActivities()
        val list = home.binding.rvSettings
        assertTrue(home.binding.root.isDrawerOpen(list) && list.getGlobalVisibleRect(Rect()))
        // Rows are taken from attached children, which assumes all four rows fit on screen at
        // once.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(
            listOf("Rate the app", "Share the app", "Terms of use", "Privacy policy"),
            rows.map { it.requireViewById<TextView>(R.id.title).text.toString() },
        )
        // The web store page for this package, expected both in the share text and as the browser
        // fallback for rating.
        val store = "https://play.google.com/store/apps/details?id=${app.packageName}"
        // All four rows are clicked in one pass so their intents come back in row order: rate,
        // share, terms, privacy.
        scenario.onActivity { rows.forEach { row -> row.performClick() } }
        val (rate, share, terms, privacy) = startedActivities()
        // Rating first tries the market scheme, which a store app would handle.
        assertEquals("market://details?id=${app.packageName}", rate.dataString)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real send intent as an extra; the !! fails the test if the chooser
        // carries none.
        val send = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(store))
        assertEquals(Intent.ACTION_VIEW to app.getString(R.string.terms_of_use_url), terms.action to terms.dataString)
        assertEquals(Intent.ACTION_VIEW to app.getString(R.string.privacy_policy_url), privacy.action to privacy.dataString)

        // With no store app, rating opens the store page in the browser.
        shadowOf(app).checkActivities(true)
        // A browser activity is registered for VIEW with the DEFAULT category and the https scheme
        // only, so the https store page resolves and the market link still does not.
        val browser = ComponentName("web.browser", "web.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        pass(600)
        scenario.onActivity { rows[0].performClick() }
        // Exactly one intent is recorded, and it is the https page, so the failed market attempt
        // left nothing behind.
        assertEquals(listOf(store), startedActivities().map { it.dataString })
    }

    @Test
    fun settingsTabPrivacyRowOpensThePolicyOrShowsTheErrorAndPremiumRowOpensSubscription() {
        val scenario = launchHome()
        scenario.onActivity { it.requireViewById<View>(R.id.tab_settings).performClick() }
        pass(400)
        // Dropped so the single() below sees only the policy row's intent.
        startedActivities()
        // single() fails if the tab produced no SettingFragment or more than one.
        val settings = home(scenario).childFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        val policy = settings.binding.clPolicy
        scenario.onActivity { policy.performClick() }
        val view = startedActivities().single()
        assertEquals(Intent.ACTION_VIEW to app.getString(R.string.privacy_policy_url), view.action to view.dataString)
        // No toast when the policy page opens.
        assertNull(ShadowToast.getTextOfLatestToast())

        // With checking on and no browser registered in this test, the policy URL no longer
        // resolves.
        shadowOf(app).checkActivities(true)
        pass(600)
        scenario.onActivity { policy.performClick() }
        // The failed start is reported with this toast instead.
        assertEquals(app.getString(R.string.an_error_occurred), ShadowToast.getTextOfLatestToast())
        // A start that threw records nothing.
        assertEquals(0, startedActivities().size)
        // A free user's premium row opens the subscription screen.
        scenario.onActivity { settings.binding.clPremium.performClick() }
        assertEquals(1, subscriptionsOpened())
    }

    @Test
    fun premiumUserSeesNoPremiumButtonNoBannerAndNoSubscriptionScreen() {
        // Set before launch, so Home and Settings are built for a premium user from the start.
        ownPremium()
        val scenario = launchHome()
        scenario.onActivity { it.requireViewById<View>(R.id.tab_settings).performClick() }
        pass(1000)
        val home = home(scenario)
        assertEquals(View.GONE, home.binding.contentMain.btnPremium.visibility)
        val settings = home.childFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        // The banner ad container is hidden as well as the premium button.
        assertEquals(View.GONE, settings.binding.adViewContainer.visibility)
        scenario.onActivity { settings.binding.clPremium.performClick() }
        // For a premium user the premium row starts nothing.
        assertEquals(0, subscriptionsOpened())
    }
}
