/*
 * Deferred Function0 that returns Unit in both cases: for kind 0 it unchecks a
 * HomeAvailabilitySwitch, and for any other kind it dismisses the BottomSheetDialog held in a
 * Ref.ObjectRef.
 */
package callbacks;

import kotlin.Unit;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Ref;

import com.lorvonix.ui.home.toggle.HomeAvailabilitySwitch;

import kotlin.jvm.functions.Function0;

public final class DismissLambda implements Function0 {
    public final int kind;
    public final Object target;

    public DismissLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((HomeAvailabilitySwitch) target).applyCheckedState(false);
                return Unit.INSTANCE;
            default:
                // The element is read when the lambda is invoked, so a dialog stored in the ref
                // after this lambda was built is still dismissed; an empty ref does nothing.
                AppCompatDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) ((Ref.ObjectRef) target).element;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
