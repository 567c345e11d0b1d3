/*
 * Abstract data-binding base for a layout with an image button, a text input and a submit button,
 * holding a ContactViewModel for a subclass to assign.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lorvonix.widget.button.TextImageButton;

import contact.ContactViewModel;

public abstract class ImageButtonFieldBinding extends ViewDataBinding {

    public final TextImageButton imageButton;
    public final TextInputEditText inputField;
    public final AppCompatButton submitButton;
    /** The image button opens the live chat; ContactUs code names it so. */
    public final TextImageButton buttonOpenChat;
    public ContactViewModel viewModel;

    public ImageButtonFieldBinding(Object bindingComponent, View root
            , TextImageButton imageButton
            , TextInputEditText inputField
            , AppCompatButton submitButton
            ) {
        // Reserves two observed local fields.
        super(bindingComponent, root, 2);
        this.imageButton = imageButton;
        this.inputField = inputField;
        this.submitButton = submitButton;
        // buttonOpenChat and imageButton are the same view object, so state set through either
        // field reaches that one button.
        this.buttonOpenChat = imageButton;
    }
}
