/*
 * Binds a layout of a FrameLayout root and one text view to an InboxMessageItem; the binding
 * observes no fields and writes only that text view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapters;
import app.messages.InboxMessageItem;

public final class SimpleTextBindingImpl extends BaseViewModelBinding {
    /**
     * Bit 0 marks a new view model and bit 1 a full invalidate; the constructor's call to
     * invalidateAll replaces the initial -1 with 2.
     */
    public long pendingFlags = -1L;
    public final AppCompatTextView textView;

    public SimpleTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Two slots: the root FrameLayout at slot 0 and the text view at slot 1.
        Object[] mapBindings = mapBindings(bindingComponent, view, 2, null, null);
        ((FrameLayout) mapBindings[0]).setTag(null);
        this.textView = (AppCompatTextView) mapBindings[1];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * No fields are registered, so no change notification ever sets a bit.
     */
    @Override
    public final boolean onFieldChange(int n, Object obj, int n2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        InboxMessageItem viewModel = this.viewModel;
        // Mask 3 covers both bits; when either is set, the pass writes a null string to the text
        // view through the text adapter.
        if ((j & 3) != 0) {
            TextBindingAdapters.setText(this.textView, (String) null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.pendingFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only variable id 8 is accepted; it stores the value, sets bit 0 and schedules a rebind,
     * while any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (8 != variableId) {
            return false;
        }
        this.viewModel = (InboxMessageItem) value;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
        return true;
    }
}
