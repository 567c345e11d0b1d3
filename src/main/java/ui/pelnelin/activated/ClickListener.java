package ui.pelnelin.activated;

import app.callbacks2.DocumentInfoFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument callback. Built either around an action, which invoke runs, or around a
 * target and a kind that selects the branch; the target must be of the type that branch casts to.
 */
public final class ClickListener implements Function0<Unit> {
    // Selects which callback body runs for the wrapped target; -1 runs the wrapped action.
    public final int kind;
    public final Object target;

    public ClickListener(Function0<?> action) {
        this.kind = -1;
        this.target = action;
    }

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 2:
                // A captured document: the capture screen shown over the activity is popped, then
                // the preview is added, as after a selfie capture.
                DocumentInfoFragment documentInfoFragment = (DocumentInfoFragment) this.target;
                documentInfoFragment.getParentFragmentManager().popBackStack();
                documentInfoFragment.addDocumentFragment();
                return Unit.INSTANCE;
            default:
                ((Function0<?>) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
