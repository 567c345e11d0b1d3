/*
 * Holds an immutable width and height as doubles, with value equality, a hash built from both
 * values and a truncated "WxH" text form.
 */
package app.imaging;

public final class ImageSize {
    public final double height;
    public final double width;

    public ImageSize() {
        this((double) 0, (double) 0);
    }

    /**
     * Takes the width first and the height second, the reverse of the order in which the fields
     * are declared.
     */
    public ImageSize(double d, double d2) {
        this.width = d;
        this.height = d2;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Builds a fresh instance from the two fields instead of calling Object.clone.
        return new ImageSize(this.width, this.height);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSize)) {
            return false;
        }
        ImageSize size = (ImageSize) obj;
        if (this.width == size.width && this.height == size.height) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.height);
        long doubleToLongBits2 = Double.doubleToLongBits(this.width);
        // Folds each double's 64 bits into 32 by XORing its two halves, then combines them as
        // (heightHash + 31) * 31 + widthHash.
        return ((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) + 31) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
    }

    @Override
    public final String toString() {
        // The int casts truncate toward zero, so a width of 640.9 and a height of 480.2 print as
        // "640x480".
        return ((int) this.width) + "x" + ((int) this.height);
    }
}
