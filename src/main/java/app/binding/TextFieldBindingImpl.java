/*
 * Two-way binding between a FormField and an input. The model's value is written into the edit
 * text and its error message into the input layout, and edits flow back through textWatcher into
 * setValue. Changes on the model are observed as field 0 and sorted into dirty bits by property
 * id, and executeBindings re-reads only the parts those bits touch. The text-change listener is
 * attached only on a full invalidation.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import adapters.TextBindingAdapters;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import ui.input.FormField;

public final class TextFieldBindingImpl extends TextFieldBinding {
    // Pushes edited text back into the view model
    public final androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs on each text change once executeBindings has attached it; when no model is set,
            // the edit is dropped.
            String text = TextBindingAdapters.getText(TextFieldBindingImpl.this.input);
            FormField formField = TextFieldBindingImpl.this.viewModel;
            if (formField != null) {
                formField.setValue(text);
            }
        }
    };
    /**
     * Starts with every bit set; the invalidateAll call in the constructor then narrows it to bit
     * 8.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long j4;
        synchronized (this) {
            j4 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FormField formField = this.viewModel;
        String orEmpty;
        String str;
        if ((15 & j4) != 0) {
            // Mask 11 is bit 8 (full) plus bit 2 plus bit 1 (model), so the error message is
            // re-read when property 6 fires. Mask 13 is bit 8 plus bit 4 plus bit 1, so the value
            // is re-read when property 24 fires. orEmpty is applied to the value before it reaches
            // the edit text.
            str = (j4 & 11) != 0 && formField != null ? formField.getErrorMessage() : null;
            orEmpty = (j4 & 13) != 0 && formField != null ? TextFormatter.orEmpty(formField.getValue()) : null;
        } else {
            orEmpty = null;
            str = null;
        }
        // Example: when the model reports property 24, only bit 4 is set, so this setText runs (4
        // & 13 is non-zero) and the error update is skipped (4 & 11 is zero).
        if ((13 & j4) != 0) {
            TextBindingAdapters.setText(this.input, orEmpty);
        }
        if ((j4 & 8) != 0) {
            // Attaching the watcher only on a full invalidation stops it from being added again on
            // every pass.
            TextBindingAdapters.setTextChangedListener(this.input, null, this.textWatcher);
        }
        if ((j4 & 11) != 0) {
            // A null message, as when no model is set, is still passed on to setErrorText.
            ViewBindingAdapters.setErrorText(this.inputLayout, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i10) {
        // Field 0 is the FormField. Property 0 (whole object) sets bit 1, 6 sets bit 2 and 24 sets
        // bit 4; any other property is ignored.
        if (i != 0) {
            return false;
        }
        FormField formField = (FormField) obj;
        if (i10 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (i10 == 6) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (i10 != 24) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 25 goes through setViewModel, so registration and dirty marking happen in one place.
        if (25 == i) {
            setViewModel((FormField) obj);
            return true;
        }
        return false;
    }

    public TextFieldBindingImpl(androidx.databinding.DataBindingComponent fVar, View[] viewArr) {
        this(fVar, viewArr, androidx.databinding.ViewDataBinding.mapBindings(fVar, viewArr, 3, null, null));
    }

    private TextFieldBindingImpl(androidx.databinding.DataBindingComponent fVar, View[] viewArr, Object[] mapBindings) {
        // The root is a view array. Slot 0 of the mapped views is the input layout, slot 1 the
        // edit text and slot 2 the error text.
        super(fVar, viewArr[0], (TextInputEditText) mapBindings[1], (BackgroundTextInputLayout) mapBindings[0], (AppCompatTextView) mapBindings[2]);
        this.input.setTag(null);
        this.inputLayout.setTag(null);
        this.errorText.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override
    public final void setViewModel(FormField formField) {
        // Registering first moves the property listener from the previous model to this one before
        // it is stored. Bit 1 then refreshes both the value and the error text on the next pass.
        updateRegistration(0, formField);
        this.viewModel = formField;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
}
