/*
 * Binding for a layout with a single app bar and no bound variables. executeBindings only clears
 * the dirty mask, and invalidateAll sets it, so hasPendingBindings reports work until the next
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvonix.R;

public final class AppBarOnlyBinding extends AppBarBinding {

    /**
     * Maps the app bar view id to slot 1 of the view array.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.app_bar, 1);
    }

    public long dirtyFlags;

    public AppBarOnlyBinding(final Object o, final View view, final AppBarLayout appBar) {
        super(o, view, appBar);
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
        // Returns true for every id, so setting any variable is reported as handled although
        // nothing is stored.
        return true;
    }
}
