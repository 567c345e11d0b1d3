/*
 * Text binding with nothing to bind. invalidateAll sets bit 1 and schedules a rebind,
 * executeBindings only clears that bit, and onFieldChange ignores every change.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextBindingImpl extends TextBinding {
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i10) {
        return false;
    }

    /**
     * Returns true for any variable id without storing the value, so setting any variable here
     * never fails.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public TextBindingImpl(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(obj, view, appCompatTextView);
    }
}
