/*
 * Abstract data-binding base that holds an input layout, two buttons, a text input and a
 * validating input, plus an EditDriverViewModel field for a subclass to read. The constructor
 * stores the given views and tells ViewDataBinding to reserve 15 local slots for observables that
 * a subclass registers.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvonix.widget.edittext.ValidationEditText;
import app.hilt.EditDriverViewModel;

public abstract class ScreenBindingBase extends ViewDataBinding {
    public final BackgroundTextInputLayout inputLayout;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextInputEditText textInput;
    public final ValidationEditText validatedInput;
    public EditDriverViewModel viewModel;

    public ScreenBindingBase(Object _bindingComponent, View _root, AppCompatButton primaryButton2, AppCompatButton secondaryButton2, TextInputEditText textInput2, ValidationEditText validatedInput2, BackgroundTextInputLayout inputLayout2) {
        super(_bindingComponent, _root, 15);
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
        this.textInput = textInput2;
        this.validatedInput = validatedInput2;
        this.inputLayout = inputLayout2;
    }
}
