/*
 * Plain holder of four public encoder settings, with no behaviour of its own.
 */
package app.bits;

public final class EncoderParams {
    public boolean enabled;
    public float ratio;
    public int count;
    public int offset;
}
