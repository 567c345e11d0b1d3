/*
 * Binding for a refreshable list that applies fixed styling on a full rebind. invalidateAll raises
 * 0x2 and schedules a pass. executeBindings then sets the empty-state icon, a vertical divider and
 * the refresh indicator's color scheme, all from resource ids. No observable is registered, so
 * onFieldChange always returns false. Variable id 25 is accepted and cast to CallTabsViewModel but
 * not stored.
 */
package app.binding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;

import app.ui.common.CallTabsViewModel;
import app.extensions.ViewBindingAdapters;

public final class RecyclerRefreshBinding2 extends RecyclerRefreshBinding {
    public long dirtyFlags;

    public RecyclerRefreshBinding2(final Object bindingComponent, final View root,
            final AwareRecyclerView awareRecyclerView, final SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, awareRecyclerView, swipeRefreshLayout);
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (RecyclerRefreshBinding2.this) {
            dirtyFlags = RecyclerRefreshBinding2.this.dirtyFlags;
            RecyclerRefreshBinding2.this.dirtyFlags = 0;
        }
        // 0x2 is the only flag this binding reads; a pass without it changes nothing.
        if ((dirtyFlags & 0x2) != 0) {
            RecyclerRefreshBinding2.this.recyclerView.setEmptyIcon(2131231243);
            ViewBindingAdapters.setVerticalDivider(RecyclerRefreshBinding2.this.recyclerView, 2131231022);
            RecyclerRefreshBinding2.this.refreshLayout.setColorSchemeResources(2131100656);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // There is no child binding, so this binding's own flags alone decide.
        synchronized (RecyclerRefreshBinding2.this) {
            if (RecyclerRefreshBinding2.this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (RecyclerRefreshBinding2.this) {
            RecyclerRefreshBinding2.this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        boolean handled = false;
        if (25 == variableId) {
            final CallTabsViewModel callTabsViewModel = (CallTabsViewModel) o;
            handled = true;
            return handled;
        }
        return handled;
    }
}
