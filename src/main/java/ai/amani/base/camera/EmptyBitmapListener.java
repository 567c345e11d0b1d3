/*
 * Supplies a bitmap callback that does nothing; ImageAnalyzer starts with it as its listener until
 * a real one is registered.
 */
package ai.amani.base.camera;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import android.graphics.Bitmap;

public final class EmptyBitmapListener extends Lambda implements Function1 {
        public static final EmptyBitmapListener INSTANCE = new EmptyBitmapListener();

        public EmptyBitmapListener() {
                super(1);
        }

        @Override
        public Object invoke(Object value) {
                // Casts the generic argument to Bitmap and returns Unit. A non-Bitmap argument
                // throws ClassCastException, and null fails the non-null check in the typed
                // overload.
                invoke((Bitmap) value);
                return Unit.INSTANCE;
        }

        public final void invoke(Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(bitmap, "it");
        }
}
