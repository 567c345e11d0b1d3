/*
 * Abstract binding base for a form-field layout: it holds the submit button, error text, text
 * input, its input layout and a validation field, plus the ActivationViewModel variable that
 * concrete bindings read.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvonix.widget.edittext.ValidationEditText;

import app.ui.common3.ActivationViewModel;

public abstract class FormFieldBaseBinding extends ViewDataBinding {

    public final AppCompatButton submitButton;
    public final AppCompatTextView errorText;
    public final TextInputEditText inputEdit;
    public final BackgroundTextInputLayout inputLayout;
    public final ValidationEditText validationField;
    public ActivationViewModel layoutBinding;

    public FormFieldBaseBinding(Object component, View root, AppCompatButton submitButton, AppCompatTextView errorText, TextInputEditText inputEdit, BackgroundTextInputLayout inputLayout, ValidationEditText validationField) {
        // Reserves six observer slots for the observable values a concrete subclass registers.
        super(component, root, 6);
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.validationField = validationField;
    }
}
