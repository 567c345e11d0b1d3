/*
 * Growable byte sink: data must be set before the first writeByte, which grows the array by 512
 * bytes when full and stores the low eight bits of value.
 */
package app.bits;

public final class ByteBuffer2 {
    public byte[] data;
    public int size;

    public final void writeByte(int value) {
        if (this.size == this.data.length) {
            byte[] newData = new byte[this.data.length + 512];
            System.arraycopy(this.data, 0, newData, 0, this.size);
            this.data = newData;
        }
        this.data[this.size++] = (byte) value;
    }
}
