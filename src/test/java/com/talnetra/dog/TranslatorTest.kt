/*
 * Drives the translator screen through the launched app and through its view model. translator()
 * opens the translator tab and returns the scenario and fragment. translate() taps until a
 * subtitle dialog appears, then reads it and closes it. The tests check the subtitle against
 * SoundConstant in both directions and the direction flips of TranslatorViewModel. They also check
 * the toast, and that no subtitle appears, when the microphone request is refused.
 */
package com.talnetra.dog

import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import com.data.constants.SoundConstant
import com.sentineldev.dogtranslator.R
import com.talnetra.dog.presentation.main.MainActivity
import com.talnetra.dog.presentation.translator.TranslatorAction
import com.talnetra.dog.presentation.translator.TranslatorFragment
import com.talnetra.dog.presentation.translator.TranslatorViewModel
import com.talnetra.dog.util.prefManager.PrefManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SubtitleDialogFragment
import unnamed.SoundsRepository

class TranslatorTest : AppTest() {

    /** Starts the app at Home and opens the translator tab. */
    private fun translator(): Pair<ActivityScenario<MainActivity>, TranslatorFragment> {
        PrefManager.isFirstTime = false
        val scenario = launch()
        val home = home(scenario)
        scenario.onActivity { home.binding.contentMain.bottomNav.selectedItemId = R.id.tab_translator }
        pass(100)
        // single() fails the test unless exactly one TranslatorFragment is among Home's child
        // fragments after the tab switch.
        return scenario to home.childFragmentManager.fragments.filterIsInstance<TranslatorFragment>().single()
    }

    private fun subtitles(fragment: TranslatorFragment) =
        fragment.childFragmentManager.fragments.filterIsInstance<SubtitleDialogFragment>()

    /**
     * Taps translate until a subtitle shows (the view model drops a pick equal to the last one),
     * closes it and gives its text and picture name.
     */
    private fun translate(scenario: ActivityScenario<MainActivity>, fragment: TranslatorFragment): Pair<String, String> {
        repeat(10) {
            scenario.onActivity { fragment.binding.btnTranslate.performClick() }
            // Polls at most 40 times, each a 10 ms sleep plus pass(50), and stops waiting as soon
            // as any subtitle dialog exists.
            repeat(40) { if (subtitles(fragment).isEmpty()) { Thread.sleep(10); pass(50) } }
            // With no dialog, or more than one, this moves on to the next tap; after 10 taps with
            // none, the AssertionError below ends the test.
            val dialog = subtitles(fragment).singleOrNull() ?: return@repeat
            val shown = dialog.binding.subtitleView.text.toString() to dialog.imageName
            dialog.binding.closeButton.performClick()
            pass(100)
            // The dialog must be gone after closing, so that the next call's polling can only find
            // a new dialog.
            assertTrue(subtitles(fragment).isEmpty())
            return shown
        }
        throw AssertionError("no subtitle shown")
    }

    @Test
    fun translatingShowsAPersonTextAndAfterASwapPlaysTheSoundWithItsName() {
        // Granted before launch; the refusal test grants nothing, so its tap leads to the
        // permission request instead.
        shadowOf(app).grantPermissions(RECORD_AUDIO)
        val players = Players(app)
        val (scenario, fragment) = translator()
        assertEquals("Dog → Human", fragment.binding.btnSwap.text.toString())

        val (dogText, dogImage) = translate(scenario, fragment)
        // first throws if no constant has this rawName, so the picture name must match a
        // SoundConstant; in this direction nothing is played.
        assertEquals(SoundConstant.values().first { it.rawName == dogImage }.personText, dogText)
        assertTrue(players.playing().isEmpty())

        scenario.onActivity { fragment.binding.btnSwap.performClick() }
        pass(100)
        assertEquals("Human → Dog", fragment.binding.btnSwap.text.toString())
        val (humanText, humanImage) = translate(scenario, fragment)
        // After the swap the text is the sound name instead, and exactly one player holds the m4a
        // asset named after the picture.
        assertEquals(SoundConstant.values().first { it.rawName == humanImage }.soundName, humanText)
        assertEquals(listOf(Players.asset("dog_sounds/$humanImage.m4a")), players.playing())
    }

    @Test
    fun eachTriggerFlipsTheDirection() {
        val viewModel = TranslatorViewModel(get(SoundsRepository::class.java))
        val seen = mutableListOf<TranslatorAction>()
        // The collector runs on the view model's own scope, and pass(10) lets it record the value
        // present before any trigger. That is why two triggers give three expected entries.
        viewModel.translatorActionState.onEach { seen += it }.launchIn(viewModel.viewModelScope)
        pass(10)
        viewModel.triggerAction()
        pass(10)
        viewModel.triggerAction()
        pass(10)
        assertEquals(listOf(TranslatorAction.DOG_TO_HUMAN, TranslatorAction.HUMAN_TO_DOG, TranslatorAction.DOG_TO_HUMAN), seen)
    }

    @Test
    fun aRefusedMicrophoneShowsWhyAndTranslatesNothing() {
        val (scenario, fragment) = translator()
        // Each pair is the rationale answer the package manager gives and the toast expected for
        // it.
        val refusals = listOf(true to R.string.translator_microphone_denied, false to R.string.translator_microphone_in_settings)
        for ((rationale, message) in refusals) {
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(RECORD_AUDIO, rationale)
            scenario.onActivity { activity ->
                fragment.binding.btnTranslate.performClick()
                // The system's permission screen answers as it does on a device.
                val asked = shadowOf(activity).nextStartedActivityForResult.intent
                assertEquals(listOf(RECORD_AUDIO), asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
                // Intent(asked) copies the request, so the reply carries the asked permission
                // names along with a DENIED result for them.
                shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent(asked)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
            }
            // Leaves time for the fragment to handle the refused result before the latest toast
            // and the child fragments are read.
            pass(500)
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
            assertTrue(subtitles(fragment).isEmpty())
        }
    }
}
