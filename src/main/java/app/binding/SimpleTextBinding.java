/*
 * Minimal binding over one text view that binds no data: executeBindings only clears dirtyFlags.
 * onFieldChange always returns false, and setVariable reports every variable id as handled without
 * storing anything.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class SimpleTextBinding extends SingleTextBinding {
    public long dirtyFlags;

    public SimpleTextBinding(final Object o, final View root, final AppCompatTextView appCompatTextView) {
        super(o, root, appCompatTextView);
    }

    @Override
    public final void executeBindings() {
        synchronized (SimpleTextBinding.this) {
            SimpleTextBinding.this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (SimpleTextBinding.this) {
            if (SimpleTextBinding.this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (SimpleTextBinding.this) {
            // Bit 1 keeps hasPendingBindings true until the scheduled pass clears it.
            SimpleTextBinding.this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        return true;
    }
}
