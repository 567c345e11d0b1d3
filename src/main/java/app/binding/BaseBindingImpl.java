/*
 * Concrete binding with no variables and no observed fields. invalidateAll sets a single dirty bit
 * and schedules a rebind, and executeBindings only clears that bit, so no view is ever changed by
 * this class.
 */
package app.binding;

import android.view.View;

public final class BaseBindingImpl extends BaseBinding {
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

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public BaseBindingImpl(Object obj, View view, int i10) {
        super(obj, view, i10);
    }
}
