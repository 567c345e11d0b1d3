package app.accountmenu

import android.view.View
import com.lorvonix.ui.login.login.LoginFragment

/**
 * Submit button of an account form. The mode names the host; mode 1 is the login screen, whose
 * submit validates the fields and logs in.
 */
class AccountMenuSubmitListener(private val mode: Int, private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.onLoginClicked()
    }
}
