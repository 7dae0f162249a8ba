package unnamed

/**
 * Builds the buffer a tone plays from [sampleAt], one byte per frame. The track reads the bytes as
 * 16-bit little-endian samples, so the high byte of sample k is frame 2k + 1.
 */
interface WaveEncoder {
    fun sampleAt(frame: Int, sampleRate: Float, amplitude: Int): Byte

    /**
     * One second of sound: 2 bytes for each of [ToneMath.SAMPLE_RATE] samples. [sampleRate] is what
     * [ToneMath.frequencyOf] gives, so the buffer holds a whole number of periods for a whole
     * frequency and repeats without a seam.
     */
    fun generate(sampleRate: Float, amplitude: Int = 1): ByteArray =
        ByteArray(2 * ToneMath.SAMPLE_RATE) { frame -> sampleAt(frame, sampleRate, amplitude) }
}
