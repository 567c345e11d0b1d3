/*
 * Carries the sizes m and n, the skipMSBP value and a data array; toString reports the array's
 * length, or "(null)" when there is none.
 */
package app.codec;

public class CodecParams {
    public int sizeM;
    public int sizeN;
    public int skipMsbp;
    public byte[] data;

    @Override
    public String toString() {
        return "m=" + sizeM + ", n=" + sizeN + ", skipMSBP=" + skipMsbp
                + ", data.length=" + (data != null ? "" + data.length : "(null)");
    }
}
