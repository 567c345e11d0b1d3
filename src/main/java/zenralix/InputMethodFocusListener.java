/*
 * Shows the soft keyboard for a view when it gains focus, through the fragment's input method
 * provider; losing focus does nothing.
 */
package zenralix;

import input.InputMethodProvider;

import android.view.View;

public final class InputMethodFocusListener implements View.OnFocusChangeListener {
    public final ZenraLixFragment commentFragment;

    public InputMethodFocusListener(ZenraLixFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ZenraLixFragment commentFragment = this.commentFragment;
            InputMethodProvider provider = commentFragment.inputMethodProvider;
            provider.showKeyboard(view);
        }
    }
}
