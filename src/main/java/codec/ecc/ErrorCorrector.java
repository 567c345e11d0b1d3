/*
 * Copies one block of codewords, either all of them or only the even or odd positions, into
 * unsigned ints. It passes that array with the matching error-codeword count to decoder.a. It then
 * writes only the data codewords back into the byte array in place. A ReedSolomonException from
 * the decoder becomes a ChecksumException.
 */
package codec.ecc;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class ErrorCorrector {

  public final fa.c_2 decoder;

  public ErrorCorrector() {
    decoder = new fa.c_2(fa.a_2.o);
  }

  // dim 0 corrects every codeword; 1 and 2 correct only the even or odd positions
  public final void correctErrors(byte[] bytes, int dataBytes, int numDataCodewords, int numECCodewords, int dim) throws ChecksumException {
    // With 10 data and 8 error codewords and dim 1, 18 / 2 = 9 slots hold positions 0, 2, …, 16,
    // and 8 / 2 = 4 is passed as the error count.
    int codewordsInts = (numDataCodewords + numECCodewords) / (dim == 0 ? 1 : 2);
    int[] codewordsIntsArray = new int[codewordsInts];
    for (int i = 0; i < (numDataCodewords + numECCodewords); i++) {
      if (dim == 0 || i % 2 == dim - 1) {
        // & 0xFF turns the signed byte into 0–255, so a byte of -1 is stored as 255.
        codewordsIntsArray[i/(dim == 0 ? 1 : 2)] = bytes[i + dataBytes] & 0xFF;
      }
    }

    try {
      decoder.a(numECCodewords / (dim == 0 ? 1 : 2), codewordsIntsArray);
    } catch (ReedSolomonException ignored) {
      throw ChecksumException.getChecksumInstance();
    }

    // Only the data positions are copied back; the error-codeword bytes keep their received
    // values.
    for (int i = 0; i < numDataCodewords; i++) {
      if (dim == 0 || i % 2 == dim - 1) {
        bytes[i + dataBytes] = (byte) codewordsIntsArray[i/(dim == 0 ? 1 : 2)];
      }
    }
  }
}
