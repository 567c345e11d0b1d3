package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvonix.widget.edittext.ValidationEditText;

import app.hilt.EditDriverViewModel;

/**
 * Views of the edit-driver-info form that EditDriverInfoBindingImpl passes up: the cancel and save
 * buttons, the e-mail field, the name field and the city input layout, plus the bound view model.
 */
public abstract class FormBinding2 extends ViewDataBinding {

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnSave;

    public final TextInputEditText email;

    public final ValidationEditText nameCv;

    public final BackgroundTextInputLayout previewCity;

    public EditDriverViewModel viewModel;

    public FormBinding2(Object bindingComponent, View root, AppCompatButton btnCancel, AppCompatButton btnSave,
            TextInputEditText email, ValidationEditText nameCv, BackgroundTextInputLayout previewCity) {
        // 15 observed slots: EditDriverInfoBindingImpl registers ids 0 to 14.
        super(bindingComponent, root, 15);
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.email = email;
        this.nameCv = nameCv;
        this.previewCity = previewCity;
    }
}
