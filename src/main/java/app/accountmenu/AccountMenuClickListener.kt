package app.accountmenu

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Cancel button of an account form. The mode names the host; mode 1 is the login screen, whose
 * cancel leaves the login flow by closing its activity.
 */
class AccountMenuClickListener(private val mode: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.finish()
    }
}
