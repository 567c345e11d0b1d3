package callbacks;

import Aj.v_2;

import M.C_2;

import Oj.x;

import com.lorvonix.ui.home.toggle.HomeAvailabilitySwitch;

import Nj.a_2;

/**
 * kind 0 turns availability off. Any other kind dismisses the dialog held in the target's a field
 * and does nothing when it is null.
 */
public final class DismissLambda implements a_2 {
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
                ((HomeAvailabilitySwitch) target).setAvailability(false);
                return v_2.a;
            default:
                C_2 dialog = (com.google.android.material.bottomsheet.b_2) ((x) target).a;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return v_2.a;
        }
    }
}
