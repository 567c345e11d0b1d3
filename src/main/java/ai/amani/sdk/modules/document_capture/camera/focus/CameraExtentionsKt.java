/*
 * Runs a callback once a view has a positive measured width and height, either at once or on the
 * first global layout pass that gives it both.
 */
package ai.amani.sdk.modules.document_capture.camera.focus;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewTreeObserver;

public final class CameraExtentionsKt {

    /**
     * Both sizes must be positive, so a view measured to zero in either one keeps the listener
     * attached through every layout pass until that changes. The listener is removed before the
     * block is invoked, so each call runs the block at most once.
     */
    public static final void afterMeasured(View view, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            block.invoke();
        } else {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
                public void onGlobalLayout() {
                    if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        block.invoke();
                    }
                }
            });
        }
    }
}
