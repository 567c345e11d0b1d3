package ai.amani.base.extentions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import android.graphics.Bitmap;

public final class BitmapExtentionsKt {
    /**
     * A factor of 1.0 returns the same instance; any other factor gives a new bitmap, e.g.
     * 1001x500 at 0.3 becomes 300x150. A side that rounds to 0 makes createScaledBitmap throw.
     */
    public static final Bitmap scaled(Bitmap $this$scaled, float scaleFactor, boolean isFilterEnabled) {
        Intrinsics.checkNotNullParameter($this$scaled, "<this>");
        if (scaleFactor != 1.0f) {
            Bitmap source = $this$scaled;
            int scaledWidth = MathKt.roundToInt($this$scaled.getWidth() * scaleFactor);
            int scaledHeight = MathKt.roundToInt($this$scaled.getHeight() * scaleFactor);
            $this$scaled = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, isFilterEnabled);
        }
        Intrinsics.checkNotNullExpressionValue($this$scaled, "scaled");
        return $this$scaled;
    }
}
