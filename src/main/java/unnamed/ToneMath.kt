package unnamed

object ToneMath {
    /** Samples a second of the track ZenTone plays on. */
    const val SAMPLE_RATE = 44100

    /**
     * The value the wave encoder takes for [freq] Hz. sampleAt's sine turns half a circle every
     * that many frames, so a period is twice as many bytes, that is that many 16-bit samples.
     */
    fun frequencyOf(freq: Float): Float = SAMPLE_RATE / freq
}
