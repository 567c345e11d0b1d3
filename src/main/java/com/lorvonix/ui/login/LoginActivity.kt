/*
 * Hosts the login flow in a fragment container and reacts to how it was launched. On initialize, a
 * remote-signup deep link pushes the onboarding fragment, and a sessionExpired extra shows a
 * dialog through the activity model's dialog manager. Its observer handles balance content the
 * model left unhandled by showing an error dialog, and the sign of the balance decides what its
 * dismissal does.
 */
package com.lorvonix.ui.login

import androidx.activity.viewModels
import app.base.BaseHiltActivity
import app.base.FragmentModel
import app.binding.FragmentContainerBinding
import app.dialog2.DialogFactory
import events.EventObserver
import app.extensions.isTrue
import app.navigation.navigateTo
import app.onboarding.ApplyOnboardingFragment
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectView
import com.lorvonix.R
import com.lorvonix.ui.deeplink.DeepLinkIntentFactory
import com.lorvonix.ui.deeplink.DeepLinkRoute
import dagger.hilt.android.AndroidEntryPoint
import navigation2.FragmentContainer

@AppConnectView(enabled = false)
@FragmentContainer(containerId = R.id.login_container)
@AndroidEntryPoint
class LoginActivity : BaseHiltActivity<BaseViewModel2, FragmentContainerBinding>() {

  /**
   * Scoped to this activity, so a hosted fragment that asks activityViewModels for FragmentModel
   * gets this same instance.
   */
  private val loginViewModel: FragmentModel by viewModels()

  override val viewModel: BaseViewModel2
    get() = loginViewModel

  override fun layoutId(): Int =
    R.layout.activity_login

  override fun initialize() {
    // A null route from parseRoute makes the comparison false, so no onboarding fragment is
    // pushed.
    if (DeepLinkIntentFactory.DeepLinkParser.parseRoute(intent)?.deeplinkType == DeepLinkRoute.REMOTE_SIGNUP) {
      navigateTo(
        fragment = ApplyOnboardingFragment(),
        tag = "APPLY_ONBOARDING"
      )
    }

    // isTrue treats a null intent, null extras or an absent key as false, so the dialog only shows
    // when the extra is set to true.
    if (intent?.extras?.getBoolean("sessionExpired").isTrue) {
      loginViewModel.run {
        dialogManager.show(
          DialogFactory.DialogBuilder().apply {
            iconRes = R.drawable.ic_login_error
            tintRes = R.color.selector_red_green
            text = resources.getString(R.string.session_expired)
            setPositiveButton { dialogManager.dismiss() }
          },
          false
        )
      }
    }
  }

  override fun bindObservers() {
    super.bindObservers()
    loginViewModel.unhandledContent.observe(
      this,
      EventObserver { unhandledContent ->
        if (unhandledContent is UnhandledContent.Balance) {
          showBalanceErrorDialog(balance = unhandledContent.balance,
            onDismissListener = {
              when (unhandledContent.balance.isBalanceNegative()) {
                true -> loginViewModel.exit()
                false -> loginViewModel.next()
              }
            }
          )
        }
      }
    )
  }

  companion object {
    const val INITIAL_VALUE = 0
  }
}
