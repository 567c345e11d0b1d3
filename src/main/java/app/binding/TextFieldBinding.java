/*
 * Abstract binding for a labelled input, holding an edit text, its input layout and an error text
 * view. Subclasses attach the FormField view model through setViewModel. The constructor passes 1
 * because the FormField itself is the single observed field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import ui.input.FormField;

public abstract class TextFieldBinding extends androidx.databinding.ViewDataBinding {
    protected FormField viewModel;
    public final TextInputEditText input;
    public final BackgroundTextInputLayout inputLayout;
    public final AppCompatTextView errorText;

    public TextFieldBinding(Object obj, View view, TextInputEditText textInputEditText, BackgroundTextInputLayout backgroundTextInputLayout, AppCompatTextView appCompatTextView) {
        super(obj, view, 1);
        this.input = textInputEditText;
        this.inputLayout = backgroundTextInputLayout;
        this.errorText = appCompatTextView;
    }

    /**
     * Returns the model last passed to setViewModel, or null before the first call.
     */
    public FormField getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(FormField formField);
}
