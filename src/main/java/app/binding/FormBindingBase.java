/*
 * Abstract binding base that keeps final references to a form's views: submit and cancel buttons,
 * a checkbox, a spannable text, a title, and two edit fields each with its input layout. It also
 * has a LoginViewModel slot for subclasses to fill. The base class is told to reserve five
 * observable registration slots.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvonix.widget.textview.SpannableTextView;

public abstract class FormBindingBase extends ViewDataBinding {
    public final Button submitButton;
    public final AppCompatCheckBox checkBox;
    public final SpannableTextView spannableText;
    public final AppCompatTextView titleText;
    public final Button cancelButton;
    public final TextInputEditText nameEdit;
    public final BackgroundTextInputLayout nameLayout;
    public final TextInputEditText emailEdit;
    public final BackgroundTextInputLayout emailLayout;
    /**
     * Not final and not set here, so it stays null until a subclass or caller assigns it.
     */
    public LoginViewModel viewModel;

    public FormBindingBase(Object obj, View view, Button submitButton, AppCompatCheckBox appCompatCheckBox,
                           SpannableTextView spannableText, AppCompatTextView titleText, Button cancelButton, TextInputEditText nameTxt,
                           BackgroundTextInputLayout nameLayout, TextInputEditText emailTxt, BackgroundTextInputLayout emailLayout) {
        // Five is the number of local observable slots ViewDataBinding allocates for
        // updateRegistration calls.
        super(obj, view, 5);
        this.submitButton = submitButton;
        this.checkBox = appCompatCheckBox;
        this.spannableText = spannableText;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.nameEdit = nameTxt;
        this.nameLayout = nameLayout;
        this.emailEdit = emailTxt;
        this.emailLayout = emailLayout;
    }
}
