/*
 * Base binding for a four-field form (name, email, phone and address), each an edit text inside
 * its input layout, plus a submit button, backed by a SuggestDriverViewModel. The 6 given to
 * ViewDataBinding reserves six observable field slots for the subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import app.ui.login.SuggestDriverViewModel;

public abstract class TextInputFormBinding extends ViewDataBinding {
    public final TextInputEditText addressInput;
    public final BackgroundTextInputLayout addressLayout;
    public final TextInputEditText emailInput;
    public final BackgroundTextInputLayout emailLayout;
    public final TextInputEditText nameInput;
    public final BackgroundTextInputLayout nameLayout;
    public final TextInputEditText phoneInput;
    public final BackgroundTextInputLayout phoneLayout;
    public final AppCompatButton submitButton;
    public SuggestDriverViewModel mViewModel;

    /**
     * Arguments come in pairs, each edit text followed by its layout, in the order name, email,
     * phone, address, then the button. Swapping pairs would bind the wrong fields without raising
     * any error.
     */
    public TextInputFormBinding(Object obj, View view, TextInputEditText textInputEditText, BackgroundTextInputLayout backgroundTextInputLayout, TextInputEditText textInputEditText2, BackgroundTextInputLayout backgroundTextInputLayout2, TextInputEditText textInputEditText3, BackgroundTextInputLayout backgroundTextInputLayout3, TextInputEditText textInputEditText4, BackgroundTextInputLayout backgroundTextInputLayout4, AppCompatButton appCompatButton) {
        super(obj, view, 6);
        this.nameInput = textInputEditText;
        this.nameLayout = backgroundTextInputLayout;
        this.emailInput = textInputEditText2;
        this.emailLayout = backgroundTextInputLayout2;
        this.phoneInput = textInputEditText3;
        this.phoneLayout = backgroundTextInputLayout3;
        this.addressInput = textInputEditText4;
        this.addressLayout = backgroundTextInputLayout4;
        this.submitButton = appCompatButton;
    }
}
