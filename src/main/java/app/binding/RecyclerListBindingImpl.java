/*
 * Concrete binding for the list layout that sets up both recycler views. On a full pass,
 * executeBindings links the container to the AwareRecyclerView with syncBottomSheetWithTopView,
 * gives each recycler a divider drawable, and turns off nested scrolling on the plain
 * RecyclerView. It observes no fields and keeps no view model, so invalidateAll is the only call
 * that gives executeBindings work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;

import app.extensions.ViewBindingAdapters;
import app.revenue2.DailyRevenueViewModel;

public final class RecyclerListBindingImpl extends RecyclerListBinding3 {
    /**
     * Maps three layout view ids to binding indexes 4, 5 and 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131361938, 4);
        RecyclerListBindingImpl.sViewsWithIds.put(2131362296, 5);
        RecyclerListBindingImpl.sViewsWithIds.put(2131362066, 6);
    }

    /**
     * invalidateAll is the only place a bit (0x2) is set. The field starts at 0, so nothing is
     * pending right after construction.
     */
    public long dirtyFlags;

    public RecyclerListBindingImpl(final Object o, final View view, final LinearLayout container, final CoordinatorLayout coordinator, final AwareRecyclerView awareRecycler, final RecyclerView recyclerView) {
        super(o, view, container, coordinator, awareRecycler, recyclerView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The setup runs only on a pass that follows invalidateAll; passes with no bits set skip
        // it.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            ViewBindingAdapters.syncBottomSheetWithTopView(this.container, this.awareRecycler);
            ViewBindingAdapters.setHorizontalDivider(this.awareRecycler, 2131231028);
            final RecyclerView recyclerView = this.recyclerView;
            // With nested scrolling off, this inner list does not pass its scroll events to
            // nested-scrolling parents.
            recyclerView.setNestedScrollingEnabled(false);
            ViewBindingAdapters.setVerticalDivider(this.recyclerView, 2131231022);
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
    public final boolean setVariable(final int vIndex, @Nullable final Object viewModel) {
        // b starts true, so variable id 25 is reported as handled; any other id falls to the else
        // branch and returns false.
        boolean b = true;
        if (25 == vIndex) {
            // The view model is accepted but not bound to any view
            final DailyRevenueViewModel revenueViewModel = (DailyRevenueViewModel) viewModel;
        }
        else {
            b = false;
        }
        return b;
    }
}
