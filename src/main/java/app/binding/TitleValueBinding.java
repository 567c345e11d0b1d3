/*
 * Shows a LabelData's title and value in two text views and sets the title view not visible when
 * the title is null. Setting the variable marks 0x1 and invalidateAll marks 0x2. executeBindings
 * acts only if either bit is set, reading both strings from the current LabelData and writing the
 * visibility and both texts together.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import label.LabelData;
import app.extensions.ViewBindingAdapters;

public final class TitleValueBinding extends PanelBinding {
    /**
     * All bits set until the constructor's invalidateAll replaces them with 2.
     */
    public long dirtyFlags = -1L;
    public LabelData labelData;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only id 8 is handled, cast to LabelData; any other id returns false.
        if (8 == variableId) {
            this.labelData = (LabelData) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(8);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LabelData labelData = this.labelData;
        boolean titleVisible = false;
        String title = null;
        // Either bit means the same full update, since both texts and the visibility are always
        // written together.
        final long changed = dirtyFlags & 0x3L;
        String value;

        if (changed != 0x0L) {
            if (labelData != null) {
                title = labelData.title;
                value = labelData.value;
            } else {
                value = null;
            }
            // Example: a LabelData with a null title and a value of "5" leaves titleVisible false,
            // clears the title text and shows "5"; a null LabelData clears both texts.
            if (title != null) {
                titleVisible = true;
            }
        } else {
            value = null;
        }
        if (changed != 0x0L) {
            ViewBindingAdapters.setVisible(this.titleView, titleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public TitleValueBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        // mapBindings with three slots and no id table puts the root LinearLayout at 0, the title
        // at 1 and the value at 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (AppCompatTextView) bindings[2];
        this.valueView.setTag(null);
        this.setRootTag(view);
        // The first pass runs with labelData null, so both texts are cleared and the title view is
        // set not visible.
        this.invalidateAll();
    }
}
