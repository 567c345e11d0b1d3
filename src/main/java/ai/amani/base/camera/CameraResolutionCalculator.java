/*
 * Sorts a bitmap into one of four resolution tiers by its pixel count, which is width times
 * height, against three fixed limits. Each tier is a subclass with one shared INSTANCE, so callers
 * can compare a result by identity or with instanceof.
 */
package ai.amani.base.camera;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.Instrumented;

// A class to encapsulate camera resolution tiers
@Instrumented
public final class CameraResolutionCalculator {
    /**
     * Base of the tier set; estimateResolution returns only one of the four INSTANCE objects
     * declared below.
     */
    public abstract static class CameraResolution {
        public CameraResolution() {}

        /**
         * The marker argument is ignored; each tier passes null here, which just runs the
         * no-argument constructor.
         */
        public CameraResolution(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Low extends CameraResolution {
            public static final Low INSTANCE = new Low();
            public Low() { super(null); }
        }

        public static final class Medium extends CameraResolution {
            public static final Medium INSTANCE = new Medium();
            public Medium() { super(null); }
        }

        public static final class High extends CameraResolution {
            public static final High INSTANCE = new High();
            public High() { super(null); }
        }

        public static final class Ultra extends CameraResolution {
            public static final Ultra INSTANCE = new Ultra();
            public Ultra() { super(null); }
        }
    }

    /**
     * The limits are inclusive. A 1280x720 frame has 921,600 pixels and is Low. A 1920x1080 frame
     * has 2,073,600 pixels and is Medium. A 3840x2160 frame has 8,294,400 pixels and is High.
     * Anything larger is Ultra.
     */
    public final CameraResolution estimateResolution(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Only the area is compared, so 1080x1920 and 1920x1080 fall in the same tier.
        int totalPixels = width * height;

        // Define resolution thresholds (in pixels)
        final int LOW_RES_THRESHOLD = 720 * 1280; // 720p
        final int MEDIUM_RES_THRESHOLD = 1920 * 1080; // 1080p
        final int HIGH_RES_THRESHOLD = 3840 * 2160; // 4K

        // Log the bitmap density for debugging
        Log.d("TAG", "estimateResolution: " + bitmap.getDensity());

        // Determine the resolution tier based on total pixels
        if (totalPixels <= LOW_RES_THRESHOLD) {
            return CameraResolution.Low.INSTANCE;
        } else if (totalPixels <= MEDIUM_RES_THRESHOLD) {
            return CameraResolution.Medium.INSTANCE;
        } else if (totalPixels <= HIGH_RES_THRESHOLD) {
            return CameraResolution.High.INSTANCE;
        } else {
            return CameraResolution.Ultra.INSTANCE;
        }
    }
}
