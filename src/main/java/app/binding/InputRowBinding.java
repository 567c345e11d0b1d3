/*
 * Holds the views of the input_row layout: a cancel button, a back button, a clear button and an
 * edit text under a ConstraintLayout root. inflate builds the view tree and hands it to bind,
 * which looks up each child by ID and throws as soon as one is absent, so a returned binding
 * always has all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

public final class InputRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatButton btnCancel;
    public final AppCompatImageButton mClearButton;
    public final AppCompatEditText mInputField;
    public final AppCompatImageButton btnToolbarBack;

    /**
     * Argument order differs from field order: the second argument becomes btnToolbarBack and the
     * third mClearButton, matching how bind calls it.
     */
    public InputRowBinding(ConstraintLayout rootView, AppCompatButton appCompatButton, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, AppCompatEditText appCompatEditText) {
        this.rootView = rootView;
        this.btnCancel = appCompatButton;
        this.btnToolbarBack = appCompatImageButton;
        this.mClearButton = appCompatImageButton2;
        this.mInputField = appCompatEditText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InputRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, so
        // bind receives the ConstraintLayout; the parent still supplies layout parameters, and the
        // view is added by hand only when asked.
        View root = inflater.inflate(R.layout.input_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing view is named in the exception.
     */
    public static InputRowBinding bind(View rootView) {
        // id always holds the last ID looked up, so the exception after the nested checks names
        // the first view that was not found.
        int id = R.id.btnCancel;
        AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnToolbarBack;
            AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (btnToolbarBack != null) {
                id = R.id.mClearButton;
                AppCompatImageButton mClearButton = ViewBindings.findChildViewById(rootView, id);
                if (mClearButton != null) {
                    id = R.id.mInputField;
                    AppCompatEditText mInputField = ViewBindings.findChildViewById(rootView, id);
                    if (mInputField != null) {
                        // The root is cast to ConstraintLayout, and the cast throws if the
                        // layout's root is another type.
                        return new InputRowBinding((ConstraintLayout) rootView, btnCancel, btnToolbarBack, mClearButton, mInputField);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
