/*
 * Binding for a Compose view layout that has no variables or observed fields, and the superclass
 * constructor receives the Compose view. The dirty mask only records whether invalidateAll has run
 * since the last executeBindings pass.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeOverlayBinding extends ComposeBinding2 {

    public long dirtyFlags;

    public ComposeOverlayBinding(final Object o, final View view, final ComposeView composeView) {
        super(o, view, composeView);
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
        // Returns true for every id without storing the value.
        return true;
    }
}
