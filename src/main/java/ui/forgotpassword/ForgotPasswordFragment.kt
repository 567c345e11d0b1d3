package ui.forgotpassword

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import app.binding.InputFormBinding
import com.lorvonix.R
import events.EventObserver

class ForgotPasswordFragment : EndTripViewModel<ForgotPasswordViewModel, InputFormBinding>() {

    override val screenName: String
        get() = "RESET_PASSWORD_FORGOT"
    override val layoutId: Int
        get() = R.layout.fragment_forget_password
    override val viewModel: ForgotPasswordViewModel by viewModels()

    override fun onViewBound(view: View) {
        // The button and the keyboard's Done action both submit through the same view model call.
        binding.submitButton.setOnClickListener { viewModel.forgotPassword() }
        binding.inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.forgotPassword()
                hideKeyboard()
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after the submit.
            false
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both managers are attached to the host activity when observation starts.
        viewModel.overlayManager().attach(activity)
        viewModel.dialogManager().attach(activity)
        // Each event carries a string resource id, which is used as the title of the confirmation
        // shown after the form is submitted.
        viewModel.messages3.observe(
            viewLifecycleOwner,
            EventObserver { titleRes ->
                afterFormSubmision(
                    title = getString(titleRes),
                    content = getString(R.string.cant_forget_password_button_sub_title)
                )
            }
        )
    }
}
