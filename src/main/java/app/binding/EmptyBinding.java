/*
 * Binding with no variables or bound views. invalidateAll sets one bit and requests a rebind,
 * executeBindings only clears that bit, and setVariable reports every variable id as handled
 * without storing anything.
 */
package app.binding;

import android.view.View;

public final class EmptyBinding extends PlainBinding {

    public long dirtyFlags;

    public EmptyBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because a full invalidation is the only change this binding can
            // record.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
