/*
 * Scales a bitmap by one factor on both axes, rounding each side to the nearest whole pixel.
 */
package ai.amani.base.extentions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import android.graphics.Bitmap;

public final class BitmapExtentionsKt {
    public static final Bitmap scaled(Bitmap bitmap, float scaleFactor, boolean isFilterEnabled) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        // A factor of exactly 1 returns the same bitmap object without copying. A factor of 0.5 on
        // 1001x600 gives roundToInt(500.5) = 501 by 300. A factor that rounds a side to 0 makes
        // createScaledBitmap throw.
        if (scaleFactor != 1.0f) {
            Bitmap source = bitmap;
            int scaledWidth = MathKt.roundToInt(bitmap.getWidth() * scaleFactor);
            int scaledHeight = MathKt.roundToInt(bitmap.getHeight() * scaleFactor);
            bitmap = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, isFilterEnabled);
        }
        Intrinsics.checkNotNullExpressionValue(bitmap, "scaled");
        return bitmap;
    }
}
