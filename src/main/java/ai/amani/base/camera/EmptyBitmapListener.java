package ai.amani.base.camera;

import functions.Function1;

import app.util.core.Intrinsics;
import internal.Lambda;

import stdlib.Unit;

import android.graphics.Bitmap;

/**
 * Default ImageAnalyzer listener: it accepts a bitmap and does nothing.
 */
public final class EmptyBitmapListener extends Lambda implements Function1 {
        public static final EmptyBitmapListener INSTANCE = new EmptyBitmapListener();

        public EmptyBitmapListener() {
                super(1);
        }

        /**
         * Casts to Bitmap, so a non-Bitmap argument throws ClassCastException. It always returns
         * Unit.
         */
        @Override
        public Object invoke(Object value) {
                invoke((Bitmap) value);
                return Unit.INSTANCE;
        }

        public final void invoke(Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(bitmap, "it");
        }
}
