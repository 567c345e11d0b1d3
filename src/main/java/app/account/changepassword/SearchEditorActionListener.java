/*
 * Submits the password change when the keyboard's Done action fires, but only while the view
 * model's submitEnabled value counts as true.
 */
package app.account.changepassword;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.extensions.GenericExtensionsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ChangePasswordFragment fragment;

    public SearchEditorActionListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning true consumes the Done event. Any other action, or Done while submitting is
        // disabled, returns false so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ChangePasswordFragment changePasswordFragment = this.fragment;
            if (GenericExtensionsKt.isTrue((Boolean) ((ChangePasswordViewModel) changePasswordFragment.viewModelLazy.getValue()).submitEnabled.getValue())) {
                ((ChangePasswordViewModel) changePasswordFragment.viewModelLazy.getValue()).changePassword();
                return true;
            }
        }
        return false;
    }
}
