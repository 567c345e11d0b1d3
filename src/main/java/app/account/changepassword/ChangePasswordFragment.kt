package app.account.changepassword

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.AuthFormBindingBase
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen

class ChangePasswordFragment : HiltInputFragment(), AppConnectScreen {

  override val viewModel: ChangePasswordViewModel by viewModels()

  override fun getViewLabel(): String = getString(R.string.n_cc_screen_change_password_account)

  override fun getScreenName(): String = "ACCOUNT_CHANGE_PASSWORD"

  override fun getLayoutId() = R.layout.fragment_change_password

  override fun bindView(view: View) {
    (authBinding() as AuthFormBindingBase.Classic).firstInput.getBinding().editText
      .setOnEditorActionListener(SearchEditorActionListener(this))
  }

  override fun onViewShown() {
    super.onViewShown()
    viewModel.overlayManager.attach(activity)
    viewModel.dialogManager.attach(activity)
  }
}
