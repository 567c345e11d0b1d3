/*
 * Packs bits most significant first into bytes written to a ByteBuffer2, and holds back any
 * finished 0xFF byte so that it is always followed by a byte whose top bit is zero. writeBit fills
 * bitBuffer from position bitCount downward. flush pads and writes the unfinished byte, returns
 * how many bytes went out since the previous flush, and resets the state.
 */
package app.bits;

public final class BitPacker {
    public final ByteBuffer2 sink;
    public int bitBuffer;
    public boolean hasPendingFlush = false;
    public boolean hasPendingBit = false;
    /**
     * Position of the next bit: 7 for a fresh byte, 6 for a byte that follows a held 0xFF.
     */
    public int bitCount = 7;
    public int byteCount = 0;

    public BitPacker(ByteBuffer2 sink) {
        this.sink = sink;
    }

    public final int flush() {
        // Unfilled low bits of the last byte are padded from the pattern 0101010.
        if (this.hasPendingBit) {
            if (this.bitCount != 6) {
                this.sink.writeByte(255);
                this.byteCount++;
                this.hasPendingBit = false;
                // Example: with bitCount 3, the four free positions 3..0 get 42 >>> 3, which is
                // 0101.
                this.sink.writeByte(this.bitBuffer |= 42 >>> (6 - this.bitCount));
                this.byteCount++;
                this.bitCount = 7;
                this.bitBuffer = 0;
            } else if (this.hasPendingFlush) {
                this.sink.writeByte(255);
                this.byteCount++;
                this.sink.writeByte(42);
                this.byteCount++;
                this.bitCount = 7;
                this.bitBuffer = 0;
                this.hasPendingBit = false;
            }
        } else if (this.bitCount != 7) {
            this.sink.writeByte(this.bitBuffer = (42 >>> (6 - this.bitCount)) | this.bitBuffer);
            this.byteCount++;
            this.bitCount = 7;
            this.bitBuffer = 0;
        }
        int result = this.byteCount;
        this.hasPendingBit = false;
        this.bitCount = 7;
        this.bitBuffer = 0;
        this.byteCount = 0;
        return result;
    }

    public final void writeBit(int bit) {
        int b = this.bitBuffer;
        int i = this.bitCount;
        this.bitCount = i - 1;
        this.bitBuffer = b | ((bit & 1) << i);
        // A bitCount below zero means position 0 was just filled, so the byte is complete.
        if (this.bitCount < 0) {
            if (this.bitBuffer != 255) {
                // The held 0xFF goes out just before the byte that completes after it; that byte
                // began at position 6, so it is at most 0x7F and is never held itself.
                if (this.hasPendingBit) {
                    this.sink.writeByte(255);
                    this.byteCount++;
                    this.hasPendingBit = false;
                }
                this.sink.writeByte(this.bitBuffer);
                this.byteCount++;
                this.bitCount = 7;
            } else {
                // A full 0xFF byte is held back and the next byte carries only seven bits.
                this.hasPendingBit = true;
                this.bitCount = 6;
            }
            this.bitBuffer = 0;
        }
    }
}
