/*
 * Binds a TabLayout to a HomeTabsViewModel. setVariable stores the view model, sets bit 0x1 and
 * requests a rebind. Whenever that bit or the full-invalidation bit 0x2 is set, executeBindings
 * hands the model's tab-selected listener to addTabListenerOnce. No observable is registered, so
 * onFieldChange never requests work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

import app.extensions.ViewBindingAdapters;
import com.lorvonix.R;
import app.home.viewmodel.HomeTabsViewModel;

public final class TabsBinding2 extends TabsBinding {

    /**
     * Maps the tab navigator's view id to slot 2 of a view array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_tab_navigator, 2);
    }

    public long dirtyFlags;

    public TabsBinding2(final Object o, final View view, final FragmentContainerView container, final TabLayout tabLayout) {
        super(o, view, container, tabLayout);
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final HomeTabsViewModel viewModel = this.viewModel;
        final long n = dirtyFlags & 0x3L;
        TabLayout.OnTabSelectedListener tabSelectedListener = null;
        // With no view model, the listener stays null and is still passed on, so the adapter
        // receives null in that case.
        if (n != 0L && viewModel != null) {
            tabSelectedListener = viewModel.getTabSelectedListener();
        }
        if (n != 0L) {
            // Example: setVariable gives 0x1 and invalidateAll gives 0x2. Either one makes n
            // non-zero, so the listener is applied on that pass.
            ViewBindingAdapters.addTabListenerOnce(this.tabs, tabSelectedListener);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        if (25 == n) {
            this.viewModel = (HomeTabsViewModel) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(25);
            super.requestRebind();
            return b;
        }
        return false;
    }
}
