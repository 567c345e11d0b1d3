/*
 * Runs the reset-password activation screen. It reads the countdown length and phone number from
 * its arguments, starts the view model's countdown, and hands that phone to the submit, error-text
 * and keyboard-action listeners. The OTP receiver listens only between onStart and onStop. Binding
 * observers attaches the view model's dialog and overlay managers to the host activity.
 */
package app.ui.common3

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FormFieldBaseBinding
import com.lorvonix.R
import app.ui.callbacks.FragmentEventHandler
import app.ui.callbacks.StateCallbackHandler
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import otp.OtpReceiver

@AndroidEntryPoint
class ResetPasswordActivationFragment : HiltInjectedFragment<ActivationViewModel, FormFieldBaseBinding>() {
    override val viewModel: ActivationViewModel by viewModels()
    val screenName: String
        get() = "RESET_PASSWORD_ACTIVATION"

    lateinit var otpReceiver: OtpReceiver

    override fun getLayoutId(): Int =
        R.layout.fragment_activation

    override fun setupViews(view: View) {
        otpReceiver = OtpReceiver(this, StateCallbackHandler(this, 6))

        // A missing timeSpan key reads as 0, which startTimeSpan turns into its 120-second
        // default.
        val timespan = arguments?.getInt("timeSpan").unboxIntOrZero()
        val phone = arguments?.getString("phone").orEmpty()

        // Each call restarts the countdown from the argument value and cancels any countdown
        // already running in the view model.
        viewModel.startTimeSpan(timespan)

        binding.submitButton.setOnClickListener(StringClickListener(this, phone))

        binding.errorText.setOnClickListener(ClearStateClickListener(this, phone))

        binding.validationField.binding.input.setOnEditorActionListener(ImeDoneListener(this, phone))
    }

    override fun onStart() {
        super.onStart()
        otpReceiver.registerReceiver()
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.dialogManager.attach(activity)
        viewModel.overlayManager.attach(activity)

        viewModel.loadingEventLiveData.observe(
            viewLifecycleOwner, EventObserver(
                FragmentEventHandler(4, this)
            )
        )
    }

    override fun onStop() {
        otpReceiver.unregisterReceiver()
        super.onStop()
    }
}
