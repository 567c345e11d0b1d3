/*
 * Shows the forgot-password form and routes its input to ForgotPasswordViewModel. The submit
 * button and the keyboard's Done action both call forgotPassword. bindObservers attaches the
 * model's overlay and dialog managers to the host activity before it listens for success events.
 */
package ui.forgotpassword

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import app.binding.InputFormBinding
import app.extensions.hideKeyboard
import mirinia.FormActionCallback
import com.lorvonix.R
import events.EventObserver

class ForgotPasswordFragment : ForgotPasswordBaseFragment<ForgotPasswordViewModel, InputFormBinding>() {

    val screenName: String
        get() = "RESET_PASSWORD_FORGOT"
    override fun getLayoutId(): Int =
        R.layout.fragment_forgot_password
    override val viewModel: ForgotPasswordViewModel by viewModels()

    override fun setupViews(view: View) {
        binding.submitButton.setOnClickListener { viewModel.forgotPassword() }
        binding.inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.forgotPassword()
                requireContext().hideKeyboard(view)
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.overlayManager.attach(activity)
        viewModel.dialogManager.attach(activity)
        // Each event carries the code's validity in seconds; the activation step opens with it and
        // the phone number typed here.
        viewModel.successMessages.observe(viewLifecycleOwner, EventObserver(FormActionCallback(this, 1)))
    }
}
