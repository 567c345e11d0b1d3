/*
 * Abstract base binding for a form of two ValidationEditText inputs and a submit button, holding a
 * ChangePasswordViewModel in the field named loginViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.account.changepassword.ChangePasswordViewModel;

import com.lorvonix.widget.edittext.ValidationEditText;

public abstract class AuthFormBindingBase extends ViewDataBinding {

    public ChangePasswordViewModel loginViewModel;

    public final ValidationEditText firstInput;

    public final ValidationEditText secondInput;

    public final AppCompatButton submitButton;

    public AuthFormBindingBase(final Object bindingComponent, final View root,
            final AppCompatButton submitButton, final ValidationEditText firstInput, final ValidationEditText secondInput) {
        // Reserves four slots for observable fields, indexes 0 to 3, for a subclass to register
        // against.
        super(bindingComponent, root, 4);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }
}
