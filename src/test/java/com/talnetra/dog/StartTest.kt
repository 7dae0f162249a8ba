/*
 * Checks the start-up path: on a first start the splash leads to Welcome, and Get started then
 * goes to Home. On later starts the splash goes straight to Home; the tests also cover the
 * splash's version label and the exit confirmation that Back raises on Home. PrefManager's
 * first-start flag is what separates the two paths, so tests that want Home set it to false before
 * launching.
 */
package com.talnetra.dog

import android.widget.Button
import android.widget.TextView
import com.sentineldev.dogtranslator.R
import com.talnetra.dog.util.prefManager.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {

    @Test
    fun firstStartShowsSplashThenWelcomeAndGetStartedOpensHome() {
        val scenario = launch()
        // No flag is set here, so this is the first-start path.
        assertEquals(R.id.welcomeFragment, destination(scenario))
        scenario.onActivity { it.findViewById<Button>(R.id.btnGetStarted).performClick() }
        waitUntil { destination(scenario) == R.id.homeFragment }
        // Get started clears the flag, so the next start goes straight to Home.
        assertFalse(PrefManager.isFirstTime)
    }

    @Test
    fun laterStartGoesFromSplashToHome() {
        PrefManager.isFirstTime = false
        val scenario = launch()
        assertEquals(R.id.homeFragment, destination(scenario))
    }

    @Test
    fun splashShowsTheVersion() {
        start().onActivity {
            // Compared exactly, trailing space included.
            assertEquals("Version: 1.1 ", it.findViewById<TextView>(R.id.tvVersion).text.toString())
            it.onBackPressed()
            // Back on the splash leaves the activity running.
            assertFalse(it.isFinishing)
        }
    }

    @Test
    fun backOnHomeAsksBeforeLeaving() {
        PrefManager.isFirstTime = false
        val scenario = launch()
        scenario.onActivity { it.onBackPressed() }
        // The latest dialog is the one raised by Back on Home.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        scenario.onActivity { activity ->
            dialog.findViewById<Button>(R.id.btnNo).performClick()
            // No only closes the dialog; the activity is not finishing.
            assertFalse(dialog.isShowing)
            activity.onBackPressed()
            // The second Back raises a new dialog, read again as the latest one.
            val again = ShadowDialog.getLatestDialog()
            again.findViewById<Button>(R.id.btnYes).performClick()
            // Yes finishes the activity.
            assertTrue(activity.isFinishing)
        }
    }
}
