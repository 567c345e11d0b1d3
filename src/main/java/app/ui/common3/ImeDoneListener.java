/*
 * Editor action listener that submits the captured argument as the activation when the Done action
 * arrives and the view model reports that submit is enabled.
 */
package app.ui.common3;

import android.view.KeyEvent;
import android.widget.TextView;

import app.extensions.GenericExtensionsKt;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public final ResetPasswordActivationFragment fragment;
    public final String argument;

    public ImeDoneListener(ResetPasswordActivationFragment fragment, String argument) {
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE; returning true consumes the action, and false leaves it
        // to default handling.
        if (actionId == 6 && GenericExtensionsKt.isTrue((Boolean) fragment.getViewModel().isSubmitEnabled().getValue())) {
            fragment.getViewModel().setActivation(argument);
            return true;
        }
        return false;
    }
}
