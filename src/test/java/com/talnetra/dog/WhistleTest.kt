/*
 * Plays the whistle through the app and through ZenTone directly, watching the audio with a
 * ShadowAudioTrack listener that reports each written track and buffer. The first test ties the
 * toggle button to playback, PrefManager.whistleTimes and the slider. It then checks that after
 * three plays, a fourth tap opens the subscription instead of writing audio. The second test reads
 * the first buffer ZenTone writes and checks its format and frequency by counting sign changes.
 */
package com.talnetra.dog

import android.media.AudioFormat
import android.media.AudioTrack
import androidx.lifecycle.Lifecycle
import com.sentineldev.dogtranslator.R
import com.talnetra.dog.presentation.whistle.WhistleFragment
import com.talnetra.dog.util.prefManager.PrefManager
import com.talnetra.dog.util.zentone.ZenTone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAudioTrack
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class WhistleTest : AppTest() {

    @Test
    fun threeStartsPlayUntilStoppedAndTheFourthOpensTheSubscription() {
        val writes = AtomicInteger()
        val track = AtomicReference<AudioTrack>()
        // Keeps the last track written to and counts writes, so a start shows as the count rising
        // past its value from before the tap.
        ShadowAudioTrack.addAudioDataListener { written, _, _ -> track.set(written); writes.incrementAndGet() }
        PrefManager.isFirstTime = false
        val scenario = launch()
        val home = home(scenario)
        scenario.onActivity { home.binding.contentMain.bottomNav.selectedItemId = R.id.tab_whistle }
        pass(400)
        // Its result is ignored here; only the call after the fourth tap is asserted, and it must
        // report exactly one opening.
        subscriptionsOpened()
        val whistle = home.childFragmentManager.fragments.filterIsInstance<WhistleFragment>().single().binding
        assertEquals("10000 Hz", whistle.tvFrequency.text.toString())

        for (start in 1..3) {
            val before = writes.get()
            scenario.onActivity { whistle.btnToggle.performClick() }
            // whistleTimes counts each start (1, 2, then 3), and the slider stays disabled while
            // the tone plays.
            waitUntil { writes.get() > before && track.get().playState == AudioTrack.PLAYSTATE_PLAYING }
            assertEquals(start, PrefManager.whistleTimes)
            assertFalse(whistle.slider.isEnabled)
            // The third one plays until the app leaves the screen.
            if (start < 3) scenario.onActivity { whistle.btnToggle.performClick() }
            else scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
            waitUntil { track.get().playState == AudioTrack.PLAYSTATE_STOPPED }
            assertTrue(whistle.slider.isEnabled)
        }
        subscriptionsOpened()

        val before = writes.get()
        scenario.onActivity { whistle.btnToggle.performClick() }
        pass(500)
        assertEquals(1, subscriptionsOpened())
        // An unchanged write count shows that the fourth tap played nothing, and whistleTimes
        // stays at 3.
        assertEquals(before, writes.get())
        assertEquals(3, PrefManager.whistleTimes)
        // No store answers the review request here: it failed each time and the whistle still played.
        assertFalse(PrefManager.hadReviewed)
    }

    @Test
    fun theToneCrossesZeroTwiceAPeriodAtTheChosenFrequency() {
        val buffer = AtomicReference<Pair<ByteArray, AudioFormat>>()
        val track = AtomicReference<AudioTrack>()
        // compareAndSet keeps only the first buffer written after the buffer is reset to null for
        // each frequency.
        ShadowAudioTrack.addAudioDataListener { written, bytes, format -> track.set(written); buffer.compareAndSet(null, bytes to format) }
        for (frequency in listOf(440, 10000)) {
            buffer.set(null)
            val tone = ZenTone()
            tone.play(frequency.toFloat())
            waitUntil { buffer.get() != null }
            tone.stop()
            waitUntil { track.get().playState == AudioTrack.PLAYSTATE_STOPPED }
            val (bytes, format) = buffer.get()
            assertEquals(
                listOf(AudioFormat.ENCODING_PCM_16BIT, 44100, AudioFormat.CHANNEL_OUT_MONO),
                listOf(format.encoding, format.sampleRate, format.channelMask),
            )
            // One second of 16-bit little-endian samples, read as the track reads them.
            val samples = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
            val count = samples.remaining()
            assertEquals(44100, count)
            // Compares each sample's sign with the next one's, wrapping the last sample onto the
            // first; zero counts as non-negative. One second that holds a whole number of periods
            // changes sign twice per period: 440 Hz gives 880 and 10000 Hz gives 20000.
            val crossings = (0 until count).count { (samples[it] < 0) != (samples[(it + 1) % count] < 0) }
            assertEquals(2 * frequency, crossings)
        }
    }
}
