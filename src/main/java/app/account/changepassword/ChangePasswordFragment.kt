/*
 * Hosts the change-password form: it exposes the view model, labels the screen for tracking, and
 * hooks an editor action listener to the first input. Clear commands end the driver session, while
 * other commands go to the base handler. On each resume the view model's overlay and dialog
 * managers attach to the current activity.
 */
package app.account.changepassword

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.AuthFormBindingBase
import app.di2.AppComponent
import com.lorvonix.DaltaRixDriverApp
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import events.Command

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

  /**
   * The done dialog's "Back to login page" resets the state (Clear): the session ends, and its
   * broadcast takes every open screen to the login page (PaymentNavigator.logout).
   */
  override fun actionHandler(command: Command) {
    // The session manager is reached through the application's generated component, so the
    // application object must be a DaltaRixDriverApp.
    if (command is Command.Clear) ((requireActivity().application as DaltaRixDriverApp).generatedComponent() as AppComponent).driverSessionManager.get().clearSession()
    else super.actionHandler(command)
  }

  override fun onResume() {
    super.onResume()
    // Attaching on every resume keeps dialogs pointed at the current activity after it is
    // recreated.
    viewModel.overlayManager.attach(activity)
    viewModel.dialogManager.attach(activity)
  }
}
