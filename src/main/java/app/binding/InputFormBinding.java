/*
 * Abstract data binding for a single-field form: an input field, its layout and a submit button,
 * plus a nullable forgot-password view model field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import ui.forgotpassword.ForgotPasswordViewModel;

public abstract class InputFormBinding extends ViewDataBinding {

    public InputFormBinding(Object obj, View root, AppCompatButton submitButton, TextInputEditText inputField, BackgroundTextInputLayout inputLayout) {
        // The base ViewDataBinding is told to track three observable local fields for this layout.
        super(obj, root, 3);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final BackgroundTextInputLayout inputLayout;

    @Nullable
    public ForgotPasswordViewModel viewModel;

}
