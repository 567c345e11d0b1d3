package helpers;

/**
 * Offsets into packed pixel buffers, row by row.
 */
public final class PixelOffsets {

    private PixelOffsets() {
    }

    /**
     * The offset of the first channel of the pixel at (row, column) in a buffer of rows of width
     * pixels with channels bytes each, e.g. row 1, column 2 of a 10-pixel-wide RGB buffer is 36.
     */
    public static int pixelOffset(int row, int width, int column, int channels) {
        return ((row * width) + column) * channels;
    }
}
