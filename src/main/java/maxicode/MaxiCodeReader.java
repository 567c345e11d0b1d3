/*
 * Decodes a MaxiCode symbol from an image that holds nothing but the symbol. decode finds the
 * bounding box of the black pixels, samples a 30 by 33 module grid inside it and unpacks the
 * modules into 144 six-bit codewords. It corrects errors in the primary block before the secondary
 * block. The mode in codeword 0 then decides how the corrected bytes become text, and the result
 * carries that mode as metadata. Decoding without the PURE_BARCODE hint always fails.
 */
package maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.EnumMap;

import codec.ecc.CodewordPositions;
import com.google.zxing.maxicode.decoder.DecodedBitStreamParser;
import codec.ecc.ErrorCorrector;

import com.google.zxing.common.BitMatrix;

public final class MaxiCodeReader implements Reader {

    /**
     * Shared zero-length array passed as the result points, since this path reports no symbol
     * locations.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    public final ErrorCorrector decoder = new ErrorCorrector();

    @Override
    public final Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // With no hints there is no PURE_BARCODE hint, so this overload fails without looking at
        // the image.
        throw NotFoundException.c;
    }

    @Override
    public final Result decode(BinaryBitmap image, EnumMap enumMap) throws NotFoundException, ChecksumException, FormatException {
        if (enumMap == null || !enumMap.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.c;
        }
        BitMatrix matrix = image.getBlackMatrix();
        // left starts at the width and top at the height so that any black pixel lowers them,
        // while right and bottom start at -1 so that any black pixel raises them.
        int left = matrix.width;
        int top;
        int height = top = matrix.height;
        int bottom = -1;
        int right = -1;
        for (int y = 0; y < height; y++) {
            int x32 = 0;
            while (true) {
                int rowSize = matrix.rowSize;
                if (x32 >= rowSize) {
                    break;
                }
                int theBits = matrix.bits[rowSize * y + x32];
                if (theBits != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    // x32 indexes 32-pixel words, so x is the first pixel column of the word; word
                    // 2, for example, covers columns 64 to 95.
                    int x = x32 << 5;
                    if (x < left) {
                        int bit;
                        // Finds the lowest set bit, which is the leftmost black pixel in the word;
                        // the loop always ends because theBits is non-zero here.
                        for (bit = 0; theBits << 31 - bit == 0; bit++) {}
                        int candidate = x + bit;
                        if (candidate < left) {
                            left = candidate;
                        }
                    }
                    if (x + 31 > right) {
                        int bit;
                        // Finds the highest set bit, the rightmost black pixel in the word; for
                        // 0x00000101 the loop stops at bit 8.
                        for (bit = 31; theBits >>> bit == 0; bit--) {}
                        int candidate = x + bit;
                        if (candidate > right) {
                            right = candidate;
                        }
                    }
                }
                x32++;
            }
        }
        int[] rectangle;
        // An all-white image leaves right below left, so no rectangle is built and decoding fails.
        if (right >= left && bottom >= top) {
            rectangle = new int[]{left, top, right - left + 1, bottom - top + 1};
        } else {
            rectangle = null;
        }
        if (rectangle == null) {
            throw NotFoundException.c;
        }
        int rectLeft = rectangle[0];
        int rectTop = rectangle[1];
        int rectWidth = rectangle[2];
        int rectHeight = rectangle[3];
        // Sample the 30x33 grid; odd rows are shifted by half a module
        int[] grid = new int[33];
        for (int row = 0; row < 33; row++) {
            // Samples each row at its vertical centre; with a height of 66, row 0 reads y = 33 /
            // 33 = 1 and row 1 reads y = 99 / 33 = 3, plus rectTop.
            int sampleY = (rectHeight / 2 + row * rectHeight) / 33 + rectTop;
            for (int col = 0; col < 30; col++) {
                int offset = rectWidth / 2 + col * rectWidth;
                // Odd rows add half the width before dividing by 30; with a width of 60, column 0
                // reads x = 1 on even rows and x = 2 on odd rows, plus rectLeft.
                if (matrix.get(((row & 1) * rectWidth / 2 + offset) / 30 + rectLeft, sampleY)) {
                    // col is below 32, so col / 32 is 0 and each row packs its 30 modules into one
                    // int, with bit col set for a black module.
                    grid[col / 32 + row] |= 1 << (col & 0x1f);
                }
            }
        }
        ErrorCorrector errorCorrector = this.decoder;
        errorCorrector.getClass();
        // POSITIONS maps each grid module to a bit index within the 144 six-bit codewords;
        // negative entries are skipped.
        byte[] bArr = new byte[144];
        for (int row = 0; row < 33; row++) {
            int[] positions = CodewordPositions.POSITIONS[row];
            for (int col = 0; col < 30; col++) {
                int bitIndex = positions[col];
                if (bitIndex >= 0 && (grid[col / 32 + row] >>> (col & 0x1f) & 1) != 0) {
                    // Bit index 7 lands in codeword 1 at bit 5 - 1 = 4, so the first bit of each
                    // codeword is the highest of its six.
                    bArr[bitIndex / 6] |= (byte) (1 << 5 - bitIndex % 6);
                }
            }
        }
        // The primary block is corrected first because the mode, read from the low four bits of
        // codeword 0, picks the secondary layout.
        errorCorrector.correctErrors(bArr, 0, 10, 10, 0);
        int mode = bArr[0] & 0xf;
        byte[] bArr2;
        // Modes 2, 3 and 4 share one secondary layout and mode 5 has another; any other mode is a
        // format error.
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            errorCorrector.correctErrors(bArr, 20, 68, 56, 1);
            errorCorrector.correctErrors(bArr, 20, 68, 56, 2);
            // Mode 5 keeps 78 bytes: the 10 primary codewords plus 68 secondary ones.
            bArr2 = new byte[78];
        } else {
            errorCorrector.correctErrors(bArr, 20, 84, 40, 1);
            errorCorrector.correctErrors(bArr, 20, 84, 40, 2);
            // Modes 2 to 4 keep 94 bytes: the 10 primary codewords plus 84 secondary ones.
            bArr2 = new byte[94];
        }
        System.arraycopy(bArr, 0, bArr2, 0, 10);
        // Codewords 10 to 19 are left out, so the secondary data follows the primary codewords
        // directly; for 94 bytes this copies 84 bytes starting at index 20.
        System.arraycopy(bArr, 20, bArr2, 10, bArr2.length - 10);
        StringBuilder sb2 = new StringBuilder(144);
        // Modes 4 and 5 decode the message directly, while modes 2 and 3 first build a structured
        // header from fixed bit positions.
        if (mode != 2 && mode != 3) {
            if (mode != 4) {
                if (mode == 5) {
                    sb2.append(DecodedBitStreamParser.b(1, 77, bArr2));
                }
            } else {
                sb2.append(DecodedBitStreamParser.b(1, 93, bArr2));
            }
        } else {
            String format;
            if (mode == 2) {
                // Each byte array lists bit positions that getInt reads in order into one integer;
                // here 30 positions give the mode 2 postcode value.
                int postcodeValue = DecodedBitStreamParser.getInt(bArr2, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                // The length field sets the digit count; a value above 10 is a format error.
                int postcodeLength = DecodedBitStreamParser.getInt(bArr2, new byte[]{39, 40, 41, 42, 31, 32});
                if (postcodeLength > 10) {
                    throw FormatException.getFormatInstance();
                }
                // Pads the value with leading zeros to postcodeLength digits, so 1234 with a
                // length of 6 gives 001234.
                format = new DecimalFormat("0000000000".substring(0, postcodeLength)).format(postcodeValue);
            } else {
                String[] sets = DecodedBitStreamParser.SETS;
                // Mode 3 reads six 6-bit values and maps each one to a character of the first
                // character set, giving six characters.
                format = String.valueOf(new char[]{sets[0].charAt(DecodedBitStreamParser.getInt(bArr2, new byte[]{39, 40, 41, 42, 31, 32})), sets[0].charAt(DecodedBitStreamParser.getInt(bArr2, new byte[]{33, 34, 35, 36, 25, 26})), sets[0].charAt(DecodedBitStreamParser.getInt(bArr2, new byte[]{27, 28, 29, 30, 19, 20})), sets[0].charAt(DecodedBitStreamParser.getInt(bArr2, new byte[]{21, 22, 23, 24, 13, 14})), sets[0].charAt(DecodedBitStreamParser.getInt(bArr2, new byte[]{15, 16, 17, 18, 7, 8})), sets[0].charAt(DecodedBitStreamParser.getInt(bArr2, new byte[]{9, 10, 11, 12, 1, 2}))});
            }
            NumberFormat decimalFormat = new DecimalFormat("000");
            // Two more 10-bit values are each padded to three digits, so 56 becomes 056.
            String format2 = decimalFormat.format(DecodedBitStreamParser.getInt(bArr2, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            String format3 = decimalFormat.format(DecodedBitStreamParser.getInt(bArr2, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            StringBuilder sb3 = new StringBuilder();
            sb3.append(format);
            sb3.append("\u001d");
            sb3.append(format2);
            sb3.append("\u001d");
            sb3.append(format3);
            sb3.append("\u001d");
            sb2.append(DecodedBitStreamParser.b(10, 84, bArr2));
            // If the text starts with the seven-character header [)>, RS, 01, GS, the fields go in
            // at index 9, two characters past that header; otherwise they go in front.
            if (sb2.toString().startsWith("[)>\u001e01\u001d")) {
                sb2.insert(9, sb3.toString());
            } else {
                sb2.insert(0, sb3.toString());
            }
        }
        String text = sb2.toString();
        // The mode number is reported as the error correction level, for example "4".
        String valueOf = String.valueOf(mode);
        Result result = new Result(text, bArr2, EMPTY_POINTS, BarcodeFormat.MAXICODE);
        if (valueOf != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, valueOf);
        }
        return result;
    }

    /**
     * The decoder keeps no state between calls, so reset has nothing to clear.
     */
    @Override
    public final void reset() {
    }
}
