/*
 * Writes ints and shorts in the byte order set on the instance; byte arrays pass through unchanged
 * to the wrapped stream.
 */
package camera.core;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * Wraps an OutputStream with a ByteOrder allowing the caller to write in an
 * endian-sensitive manner.
 *
 */
public final class EndianOutputStream extends FilterOutputStream {
  /**
   * All writes go to this stream directly rather than through FilterOutputStream's forwarding.
   */
  public final OutputStream out;
  /**
   * Not final, so the order can change between writes.
   */
  public ByteOrder byteOrder;

  public EndianOutputStream(OutputStream out, ByteOrder o) {
    super(out);
    this.out = out;
    this.byteOrder = o;
  }

  public void writeInt(int value)
    throws IOException {
    // For example, 0x01020304 is written as bytes 04 03 02 01 in little-endian order and 01 02 03
    // 04 in big-endian order.
    if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
      out.write(value & 0xFF);
      out.write((value >>> 8) & 0xFF);
      out.write((value >>> 16) & 0xFF);
      out.write((value >>> 24) & 0xFF);
    } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
      out.write((value >>> 24) & 0xFF);
      out.write((value >>> 16) & 0xFF);
      out.write((value >>> 8) & 0xFF);
      out.write(value & 0xFF);
    }
  }

  public void writeShort(short value)
    throws IOException {
    // The short is widened with sign extension, but masking keeps each byte right. For example,
    // 0xABCD gives AB as its high byte.
    if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
      out.write(value & 0xFF);
      out.write((value >>> 8) & 0xFF);
    } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
      out.write((value >>> 8) & 0xFF);
      out.write(value & 0xFF);
    }
  }

  @Override
  public void write(byte[] b) throws IOException {
    out.write(b);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
  }
}
