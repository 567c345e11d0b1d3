/*
 * Holds one selfie Bitmap in a static field that is shared by every caller in the process, with
 * companion methods to read, replace and release it.
 */
package ai.amani.sdk.modules.selfie.auto_capture.util;

import android.graphics.Bitmap;

import java.util.Objects;

public final class TemporaryBitmapHolder {
    public static Bitmap bitmap;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final Bitmap getTempSelfieBitmap() {
            return bitmap;
        }

        public final void setTempSelfieBitmap(Bitmap bitmap) {
            TemporaryBitmapHolder.bitmap = bitmap;
        }

        /**
         * The held bitmap is recycled and then dropped, so it must not be drawn afterwards;
         * calling this when nothing is held throws NullPointerException.
         */
        public final void clearBitmap(){
            Objects.requireNonNull(getTempSelfieBitmap()).recycle();
            setTempSelfieBitmap(null);
        }
    }
}
