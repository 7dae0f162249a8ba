/*
 * Stateless singleton WaveEncoder producing sine samples; generate uses the interface default.
 */
package unnamed;

public final class SineToneEncoder implements WaveEncoder {

    public static final SineToneEncoder INSTANCE = new SineToneEncoder();

    private SineToneEncoder() {}

    @Override
    public byte[] generate(float sampleRate, int amplitude) {
        return WaveEncoder.DefaultImpls.generate(this, sampleRate, amplitude);
    }

    @Override
    public byte sampleAt(int frame, float sampleRate, int amplitude) {
        // Sine of frame*π/sampleRate, scaled by amplitude and 127; at frame = sampleRate/2 with
        // amplitude 1 this gives 127.
        return (byte) (amplitude * sine(frame * Math.PI / sampleRate) * 127);
    }

    public final double sine(double angle) {
        return Math.sin(angle);
    }
}
