/*
 * Single-operand Runnable whose type code selects one of three deferred actions on the stored
 * target, which run() casts to the type that action needs.
 */
package app.support;

import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag;

import panels.Panel;
import panels.Panel$Listener;

import widgets.ControlSet;
import widgets.ToggleView;

public final class ActionTaskRunnable implements Runnable {

    public final Object target;
    public final int type;

    public ActionTaskRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.e.a((SelfiePoseEstimationFrag) this.target);
                return;
            case 1:
                // Type 1 deactivates the Panel that owns the listener held in target by passing
                // false to Panel.setActive.
                Panel.setActive(((Panel$Listener) this.target).this$0, false);
                return;
            default:
                // Any other type copies the toggle's current enabled flag onto both controls of
                // its ControlSet, so primary and secondary always end in the same state.
                ToggleView view = (ToggleView) this.target;
                ControlSet controls = view.controls;
                boolean enabled = view.enabled;
                controls.primary.setEnabled(enabled);
                controls.secondary.setEnabled(enabled);
                return;
        }
    }

}
