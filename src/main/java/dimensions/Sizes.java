package dimensions;

import android.util.Size;

/**
 * Arithmetic on camera sizes.
 */
public final class Sizes {
    private Sizes() {
    }

    /** The pixel count of the size: width times height. */
    public static int area(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
