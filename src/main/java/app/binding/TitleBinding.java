/*
 * Binds a layout with one text view to a SentMessageItem variable. mapBindings finds two views,
 * setVariable stores the item and flags it, and executeBindings updates the text when the item
 * changed or everything was invalidated.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.messages.SentMessageItem;

public final class TitleBinding extends BaseBinding {
    /**
     * Bit 1 marks a new data item and bit 2 a full invalidation. The -1 set in the constructor is
     * replaced by 2 through invalidateAll.
     */
    public long mDirtyFlags;
    public SentMessageItem data;

    @NonNull
    public final AppCompatTextView textView;

    public TitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // The layout's views are mapped once, before the base binding is created.
    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never receives a change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.textView = (AppCompatTextView) bindings[1];
        // The tags on the root container and the text view are cleared after mapBindings has read
        // them, and the binding is then stored on the root.
        this.textView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SentMessageItem sentMessageItem = (SentMessageItem) this.data;
        // 3 is bits 1 and 2, so either a new item or a full invalidation reaches the text view.
        if ((j & 3) != 0) {
            TextBindingAdapters.setText(this.textView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        // Only variable id 8 is accepted; any other id returns false and leaves the flags
        // unchanged.
        if (8 != variableId) {
            z = false;
        } else {
            this.data = (SentMessageItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        return z;
    }
}
