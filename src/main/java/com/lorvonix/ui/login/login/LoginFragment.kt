package com.lorvonix.ui.login.login

import android.graphics.Paint
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.accountmenu.AccountMenuClickListener
import app.accountmenu.AccountMenuSubmitListener
import app.base.FragmentModel
import app.binding.FragmentLoginBinding
import events.EventObserver
import app.extensions.postSuccess
import app.login.BaseLoginFragment
import app.login.LoginEditorActionListener
import app.login.LoginViewModel
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.StateCallbackHandler
import app.ui.callbacks.UiEventHandler
import app.ui.login.LoginClickListener
import com.lorvonix.R
import com.lorvonix.ui.deeplink.DeepLinkIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : BaseLoginFragment<LoginViewModel, FragmentLoginBinding>() {

  @Inject
  lateinit var deepLinkIntentFactory: DeepLinkIntentFactory

  /**
   * Scoped to this fragment. activityViewModel below is the activity's shared FragmentModel.
   */
  private val loginViewModel: LoginViewModel by viewModels()
  override fun getViewModel(): LoginViewModel = loginViewModel
  private val activityViewModel: FragmentModel by activityViewModels()

  override fun initViews(view: View) {
    binding.forgotPasswordButton.apply {
      // OR-ing adds the underline and keeps any paint flags already set.
      paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
    binding.nameEdit.setOnEditorActionListener(LoginEditorActionListener(this))
    binding.cancelButton.setOnClickListener(AccountMenuClickListener(1, this))
    binding.submitButton.setOnClickListener(AccountMenuSubmitListener(1, this))
    binding.forgotPasswordButton.setOnClickListener(LoginClickListener(1, this))
  }

  override fun onResume() {
    super.onResume()
    // Each resume posts false to the activity-scoped loadingState.
    activityViewModel.loadingState.postSuccess(false)
  }

  override fun observeState() {
    super.observeState()

    getViewModel().smartLock().connect(activity)
    getViewModel().dialogs().connect(activity)

    // Tied to viewLifecycleOwner, so these observers are removed with the view and are not stacked
    // when the view is recreated.
    getViewModel().unhandledTripResult.observe(
      viewLifecycleOwner,
      EventObserver(ActionHandler(this, 5))
    )

    getViewModel().sessionRestoreResult.observe(
      viewLifecycleOwner,
      EventObserver(StateCallbackHandler(this, 6))
    )

    getViewModel().zenraLixResult.observe(
      viewLifecycleOwner,
      EventObserver(UiEventHandler(this, 8))
    )
  }

  /**
   * Fixed tag for this fragment.
   */
  override fun getFragmentTag(): String {
    return "LOGIN_FRAGMENT"
  }

  override val layoutId: Int
    get() = R.layout.fragment_login
}
