package app.ui.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Loads region options when the keyboard's Next action fires on the watched field.
 */
public final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public final SuggestDriverFragment fragment;

    public LoginEditorActionListener(SuggestDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes Next; any other action id returns false and keeps the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.getViewModel().loadRegionOptions();
            return true;
        }

        return false;
    }
}
