package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import layouts.LayoutBinding;

public final class InputRowBinding implements LayoutBinding {
    public final AppCompatButton mConfirmButton;
    public final AppCompatImageButton mClearButton;
    public final AppCompatEditText mInputField;
    public final AppCompatImageButton mCloseButton;

    /**
     * Parameters are button, close, clear, field, which differs from the field order. The two
     * image buttons are told apart by position only.
     */
    public InputRowBinding(AppCompatButton appCompatButton, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, AppCompatEditText appCompatEditText) {
        this.mConfirmButton = appCompatButton;
        this.mCloseButton = appCompatImageButton;
        this.mClearButton = appCompatImageButton2;
        this.mInputField = appCompatEditText;
    }
}
