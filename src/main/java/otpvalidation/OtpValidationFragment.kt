/*
 * Shows six one-digit OTP boxes for the phone number and OTP type passed in its arguments, and
 * hands the code to OTPValidationViewModel for checking. A code reaches submitCode from the
 * validate button, when moveFocus fills the last box, from the SMS receiver holder, or on Huawei
 * devices from per-box text listeners. A null code means the boxes are read and joined. A
 * successful verification arrives through resultState and sets a fragment result before navigating
 * back.
 */
package otpvalidation

import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.binding.FormBindingBase2
import app.extensions.addOnSingleCharTextListener
import app.extensions.setOnSingleClickListener
import input.InputMethodProvider
import app.sms.SmsReceiverHolder
import com.lorvonix.domain.model.OTPType
import events.EventObserver
import graphics.shape.ReceiverRegistrar
import services.MobileServices
import services.ServiceProvider
import javax.inject.Inject

class OtpValidationFragment : HiltOtpValidationFragment<OTPValidationViewModel, FormBindingBase2>() {

    val screenName = "OTP_VALIDATION"
    override fun getLayoutId() = R.layout.fragment_otp_validation
    override val viewModel: OTPValidationViewModel by viewModels()
    private lateinit var otpReceiver: SmsReceiverHolder
    @Inject
    lateinit var inputMethodProvider: InputMethodProvider
    @Inject
    lateinit var deviceController: MobileServices

    private val phoneNumber: String?
        get() = arguments?.getString("phone_number")

    /**
     * API 33 and above use the type-checked getSerializable; older versions cast instead, so a
     * value of another type gives null.
     */
    private val otpType: OTPType?
        get() {
            val arguments = arguments ?: return null
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("otpType", OTPType::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable("otpType") as? OTPType
            }
        }

    override fun setupViews(view: View) {

        // onStart and onStop read this lateinit holder, so it has to be set before they run.
        otpReceiver = SmsReceiverHolder(this, ::submitCode)

        binding.spannableView.setSpanText(getString(R.string.otp_page_message, phoneNumber))

        // On Huawei devices each box also gets a single-character text listener that submits what
        // it receives.
        if (deviceController.getProvider() == ServiceProvider.HUAWEI) {
            binding.otpIndexOneTextView.addOnSingleCharTextListener { submitCode(it) }
            binding.otpIndexTwoTextView.addOnSingleCharTextListener { submitCode(it) }
            binding.otpIndexThreeTextView.addOnSingleCharTextListener { submitCode(it) }
            binding.otpIndexFourTextView.addOnSingleCharTextListener { submitCode(it) }
            binding.otpIndexFiveTextView.addOnSingleCharTextListener { submitCode(it) }
            binding.otpIndexSixTextView.addOnSingleCharTextListener { submitCode(it) }
        }

        binding.otpIndexOneTextView.setOnKeyListener(OtpKeyListener(this))
        binding.otpIndexTwoTextView.setOnKeyListener(OtpKeyListener(this))
        binding.otpIndexThreeTextView.setOnKeyListener(OtpKeyListener(this))
        binding.otpIndexFourTextView.setOnKeyListener(OtpKeyListener(this))
        binding.otpIndexFiveTextView.setOnKeyListener(OtpKeyListener(this))
        binding.otpIndexSixTextView.setOnKeyListener(OtpKeyListener(this))

        binding.buttonActivationResendCode.setOnSingleClickListener {
            resendOtp()
        }

        binding.validateOtpButton.setOnSingleClickListener {
            submitCode(null)
        }

        // A missing "timeSpan" argument reads as 0, which startTimeSpan replaces with 180 seconds.
        viewModel.startTimeSpan(requireArguments().getInt("timeSpan"))
    }

    private fun resendOtp() {
        val phoneNumber = phoneNumber ?: return
        val type = otpType ?: return
        viewModel.resendOTP(phoneNumber, type)
    }

    /**
     * Returns without doing anything if either argument is missing.
     */
    fun submitCode(pinCode: String?) {

        val phoneNumber = phoneNumber ?: return
        val otpType = otpType ?: return

        viewModel.validateOtp(phoneNumber, otpType, pinCode ?: getPinCode())
    }

    /**
     * Joins the text of each EditText child in layout order and skips other views. Boxes holding
     * 1, 2, nothing and 4 give "124", which then goes through the view model's digit check.
     */
    private fun getPinCode(): String {
        var pinCode = ""

        for (index in 0 until binding.otpCodeIndexLayout.childCount) {
            val view = binding.otpCodeIndexLayout.getChildAt(index)
            if (view is EditText) {
                val text = view.text
                pinCode += text
            }
        }

        return pinCode
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")

        val context = otpReceiver.context
        val receiver = otpReceiver.receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.register(context, receiver, intentFilter)
        } else {
            context.registerReceiver(receiver, intentFilter)
        }
    }

    /**
     * Unregisters the receiver registered in onStart, keeping the two calls paired across start
     * and stop cycles.
     */
    override fun onStop() {
        otpReceiver.context.unregisterReceiver(otpReceiver.receiver)
        inputMethodProvider.hideKeyboard(binding.otpIndexSixTextView)
        super.onStop()
    }

    override fun bindObservers() {
        super.bindObservers()

        viewModel.dialogManager.bind(activity)
        viewModel.overlayManager.bind(activity)

        viewModel.resultState.observe(viewLifecycleOwner, EventObserver(::openNextScreen))
    }

    /**
     * Both branches set the same "validation_result" true under screenName and go back.
     */
    private fun openNextScreen(isSignUp: Boolean) {
        if (isSignUp) {
            navigateToSignUpScreen()
        } else {
            bindMainToLogin()
        }
    }

    /** A verified candidate phone goes back to the application form, which carries on. */
    private fun navigateToSignUpScreen() {
        setFragmentResult(screenName, bundleOf("validation_result" to true))
        navigateBack()
    }

    /** A verified driver phone goes back to the screen that asked for it. */
    private fun bindMainToLogin() {
        setFragmentResult(screenName, bundleOf("validation_result" to true))
        navigateBack()
    }

    /**
     * Copies the text into the neighbouring box in the given direction, puts the cursor at its end
     * and focuses it. Past either end nothing happens. With six boxes, moving forward from index 4
     * lands on index 5, and since 5 + 1 equals the count, the code is submitted.
     */
    fun moveFocus(editText: EditText, text: String?, isForward: Boolean) {

        val direction = if (isForward) 1 else -1

        val nextIndex = binding.otpCodeIndexLayout.indexOfChild(editText) + direction
        if (nextIndex >= binding.otpCodeIndexLayout.childCount || nextIndex < 0) return

        (binding.otpCodeIndexLayout[nextIndex] as? EditText)?.apply {
            setText(text)
            setSelection(text?.length ?: 0)
            requestFocus()
        }

        if ((nextIndex + 1) == binding.otpCodeIndexLayout.childCount) {
            submitCode(null)
        }
    }
}
