/*
 * Shows the login form and wires its widgets and view-model results to handler objects that each
 * take this fragment and a number. setupViews underlines the title and attaches the editor,
 * cancel, submit and title click handlers. bindObservers gives the host activity to the model's
 * overlay and dialog managers, then observes three result streams through EventObserver wrappers.
 * On each resume it posts false to the loading state of the activity-scoped model.
 */
package com.lorvonix.ui.login.login

import android.graphics.Paint
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.accountmenu.AccountMenuClickListener
import app.accountmenu.AccountMenuSubmitListener
import app.base.FragmentModel
import app.binding.FormBindingBase as FragmentLoginBinding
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
  lateinit var deepLinkParser: DeepLinkIntentFactory

  private val loginViewModel: LoginViewModel by viewModels()
  override val viewModel: LoginViewModel get() = loginViewModel
  private val activityViewModel: FragmentModel by activityViewModels()

  override fun setupViews(view: View) {
    binding.titleText.apply {
      // OR-ing the flag adds the underline and keeps every paint flag already set on the title.
      paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
    binding.nameEdit.setOnEditorActionListener(LoginEditorActionListener(this))
    binding.cancelButton.setOnClickListener(AccountMenuClickListener(1, this))
    binding.submitButton.setOnClickListener(AccountMenuSubmitListener(1, this))
    binding.titleText.setOnClickListener(LoginClickListener(1, this))
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, so the shared loading state receives false each time this form
    // comes back to the foreground.
    activityViewModel.loadingState.postSuccess(false)
  }

  override fun bindObservers() {
    super.bindObservers()

    // Both managers get the host activity before the result observers below are registered.
    viewModel.overlayManager.attach(activity)
    viewModel.dialogManager.attach(activity)

    // Each stream uses viewLifecycleOwner, so its observer stops when the fragment's view is
    // destroyed even if the fragment itself stays alive.
    viewModel.unhandledTripResult.observe(
      viewLifecycleOwner,
      EventObserver(ActionHandler(this, 5)) as androidx.lifecycle.Observer<Any?>
    )

    viewModel.sessionRestoreResult.observe(
      viewLifecycleOwner,
      EventObserver(UiEventHandler(this, 6)) as androidx.lifecycle.Observer<Any?>
    )

    viewModel.zenraLixResult.observe(
      viewLifecycleOwner,
      EventObserver(StateCallbackHandler(this, 8)) as androidx.lifecycle.Observer<Any?>
    )
  }

  fun getFragmentTag(): String {
    return "LOGIN_FRAGMENT"
  }

  override fun getLayoutId(): Int = R.layout.fragment_login
}
