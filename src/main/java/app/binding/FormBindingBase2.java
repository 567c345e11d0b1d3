/*
 * Abstract base binding for a form of six EditText inputs, a title, a spannable text, a submit
 * button and a layout, holding an OTPValidationViewModel. The constructor stores each view under a
 * general name and again under an OTP name, and each pair is one object, so a change made through
 * either name shows on the same view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.widget.textview.SpannableTextView;

import otpvalidation.OTPValidationViewModel;

public abstract class FormBindingBase2 extends ViewDataBinding {

    public final EditText codeInput;

    public final EditText emailInput;

    public final ConstraintLayout rootLayout;

    public final EditText nameInput;

    public final EditText passwordInput;

    public final EditText phoneInput;

    public final EditText referralInput;

    public final SpannableTextView spannableView;

    public final AppCompatButton submitButton;

    public OTPValidationViewModel viewModel;

    public final AppCompatTextView titleView;

    /** The OTP screen's names: the six code boxes, their row, the resend link and the button. */
    public final EditText otpIndexOneTextView;
    public final EditText otpIndexTwoTextView;
    public final EditText otpIndexThreeTextView;
    public final EditText otpIndexFourTextView;
    public final EditText otpIndexFiveTextView;
    public final EditText otpIndexSixTextView;
    public final ConstraintLayout otpCodeIndexLayout;
    public final AppCompatTextView buttonActivationResendCode;
    public final AppCompatButton validateOtpButton;

    public FormBindingBase2(final Object bindingComponent, final View root,
            final AppCompatTextView titleView, final ConstraintLayout rootLayout,
            final SpannableTextView spannableView, final EditText codeInput, final EditText emailInput,
            final EditText nameInput, final EditText passwordInput, final EditText phoneInput,
            final EditText referralInput, final AppCompatButton submitButton) {
        // Reserves three observable slots, indexes 0 to 2, which ProfileFormBinding uses for
        // messageText, the title observable and titleVisible.
        super(bindingComponent, root, 3);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.spannableView = spannableView;
        this.codeInput = codeInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.referralInput = referralInput;
        this.submitButton = submitButton;
        // The aliases follow the parameter order: otpIndexOneTextView is codeInput, Two is
        // emailInput, Three nameInput, Four passwordInput, Five phoneInput and Six referralInput.
        this.otpIndexOneTextView = codeInput;
        this.otpIndexTwoTextView = emailInput;
        this.otpIndexThreeTextView = nameInput;
        this.otpIndexFourTextView = passwordInput;
        this.otpIndexFiveTextView = phoneInput;
        this.otpIndexSixTextView = referralInput;
        // Likewise otpCodeIndexLayout is rootLayout, buttonActivationResendCode is titleView and
        // validateOtpButton is submitButton.
        this.otpCodeIndexLayout = rootLayout;
        this.buttonActivationResendCode = titleView;
        this.validateOtpButton = submitButton;
    }
}
