package app.account.changepassword

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.AuthFormBindingBase
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen

class ChangePasswordFragment : HiltInputFragment<ChangePasswordViewModel, AuthFormBindingBase>(), AppConnectScreen {

  @JvmField val viewModelLazy = viewModels<ChangePasswordViewModel>()
  override val viewModel: ChangePasswordViewModel by viewModelLazy

  override fun getViewLabel(): String = getString(R.string.n_cc_screen_change_password_account)

  fun getScreenName(): String = "ACCOUNT_CHANGE_PASSWORD"

  override fun getLayoutId() = R.layout.fragment_change_password

  override fun setupViews(view: View) {
    binding.firstInput.binding.input
      .setOnEditorActionListener(SearchEditorActionListener(this))
  }

  override fun onResume() {
    super.onResume()
    viewModel.overlayManager.attach(activity)
    viewModel.dialogManager.attach(activity)
  }
}
