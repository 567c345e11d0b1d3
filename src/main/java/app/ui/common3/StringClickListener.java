/*
 * Click listener that passes its captured string to setActivation on the fragment's view model,
 * which is looked up at click time rather than at construction.
 */
package app.ui.common3;

import android.view.View;

public final class StringClickListener implements View.OnClickListener {
    public final ResetPasswordActivationFragment fragment;
    public final String argument;

    public StringClickListener(ResetPasswordActivationFragment fragment, String argument) {
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().setActivation(argument);
    }
}
