/*
 * Keyboard action listener that starts login when Done is pressed, but only while the view model
 * reports input as enabled.
 */
package app.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorvonix.ui.login.login.LoginFragment;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginFragment fragment;

    public LoginEditorActionListener(LoginFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action, or Done with input disabled, returns false so the text view handles
        // the key itself.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if(fragment.getViewModel().isInputEnabled().get()){
                fragment.getViewModel().onLoginClicked();
                return true;
            }
        }
        return false;
    }
}
