/*
 * Plays a continuous tone: the encoder turns the frequency into one sample buffer, and a
 * background coroutine writes that same buffer to the track until the playing flag is cleared. The
 * track is created the first time play reads it. stop only clears the flag; the loop then stops
 * the track and cancels the scope. release also frees the track, and only if one was created.
 */
package com.talnetra.dog.util.zentone

import android.media.AudioFormat
import android.media.AudioTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import unnamed.AudioTrackHelper
import unnamed.SineToneEncoder
import unnamed.ToneMath
import unnamed.WaveEncoder

class ZenTone(
    sampleRate: Int = 44100,
    encoding: Int = AudioFormat.ENCODING_PCM_16BIT,
    channelMask: Int = AudioFormat.CHANNEL_OUT_MONO,
) : CoroutineScope {
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    private val track = lazy {
        AudioTrackHelper.create(sampleRate, encoding, channelMask)
    }
    /**
     * Reading audioTrack creates the track; release checks track.isInitialized() so it never
     * creates a track just to free it.
     */
    private val audioTrack by track

    /**
     * Volatile because the playback loop reads it on a Default dispatcher thread while play and
     * stop write it from the caller's thread.
     */
    @Volatile
    private var playing = false

    val isPlaying: Boolean
        get() = playing

    init {
        AudioTrackHelper.prepare()
    }

    /**
     * Plays a tone at the given frequency until [stop] is called.
     */
    fun play(
        freq: Float,
        sessionId: Int? = null,
        waveByteArrayGenerator: WaveEncoder = SineToneEncoder.INSTANCE,
    ) {
        if (playing) {
            return
        }

        val samplesToPlay = waveByteArrayGenerator.generate(ToneMath.frequencyOf(freq))

        if (audioTrack.state != AudioTrack.STATE_INITIALIZED) {
            cancel()
            return
        }

        sessionId?.let { AudioTrackHelper.setSessionId(audioTrack, it) }
        audioTrack.play()
        playing = true
        launch {
            // Keep feeding the same buffer to the track until playback is stopped
            while (isPlaying) {
                audioTrack.write(samplesToPlay, 0, samplesToPlay.size)
            }

            runCatching { audioTrack.stop() }
            cancel()
        }
    }

    fun stop() {
        if (!playing) {
            return
        }

        // The loop sees this after its current write returns, then stops the track.
        playing = false
    }

    /** Stops the tone and frees the track, which was made on the first play. */
    fun release() {
        stop()
        if (track.isInitialized()) audioTrack.release()
    }
}
