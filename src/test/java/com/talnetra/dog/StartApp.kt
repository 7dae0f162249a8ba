/*
 * Launches MainActivity from the package's launcher intent and polls until navigation leaves the
 * splash destination. It then writes a PNG of the window and prints the current destination's
 * resource name and every shown, non-blank text in view-tree order. It asserts nothing and does
 * not extend AppTest, so it runs with only Robolectric's own runner.
 */
package com.talnetra.dog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.talnetra.dog.presentation.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app's host here: starts the app from its launcher intent as Android would, lets the splash
 * finish, saves a screenshot to target/screen.png and prints the texts on screen.
 * Run with `mvn -B -Pstart test`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The !! fails if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<MainActivity>(launch).onActivity { activity ->
            val host = activity.navHostFragment.navController
            // Up to 150 rounds of 100 ms, about 15 s; return@repeat ends only the current round,
            // so once off the splash the remaining rounds do nothing and do not sleep.
            repeat(150) {
                // A null destination counts as still waiting, the same as the splash.
                if (host.currentDestination?.id.let { it != null && it != com.sentineldev.dogtranslator.R.id.splashFragment }) return@repeat
                // The real sleep gives background work time to run, and idleFor moves the main
                // looper's clock by the same 100 ms.
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            }
            // One more second lets work posted after the navigation run before the screen is
            // captured.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            val root = activity.window.decorView
            // createBitmap throws IllegalArgumentException on a zero width or height, so the decor
            // view must already be laid out.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // A path relative to the working directory; writing fails if target does not exist.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: ${activity.resources.getResourceEntryName(host.currentDestination!!.id)}")
            printTexts(root)
        }
    }

    private fun printTexts(view: View) {
        // isShown is true only when the view and all its ancestors are visible and attached.
        if (view is TextView && view.isShown && view.text.isNotBlank()) println(view.text)
        // Depth-first, so texts print in child order down each branch.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
