/*
 * List-screen binding with an included search toolbar. Setting the model sets bit 2 and
 * invalidateAll sets bit 4, and the toolbar follows this binding: invalidateAll invalidates it
 * too, and setLifecycleOwner is forwarded to it. executeBindings builds the toolbar's back and
 * search listeners from the model and applies the list divider only on a full invalidation. Every
 * pass ends by running the toolbar's own pending bindings.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ViewBindingAdapters;
import app.hilt2.SearchQueryViewModel;
import app.hilt2.SearchToolbarListener;
import app.ui.common2.DelegatingAction;

import com.lorvonix.R;

public final class RecyclerBindingImpl extends RecyclerBinding {
    /**
     * Declares one included layout at root slot 0: layout_search_toolbar fills slot 2 of the
     * mapped-view array, and 3 is the total slot count.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    public long dirtyFlags = -1L;

    static {
        includes.setIncludes(0, new String[]{"layout_search_toolbar"}, new int[]{2}, new int[]{R.layout.layout_search_toolbar});
    }

    @Override
    public final void executeBindings() {
        long j10;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchQueryViewModel searchQueryViewModel = this.viewModel;
        // 6 is bit 2 (model) plus bit 4 (full). Bit 1 from the toolbar is not part of it, so a
        // toolbar change rebuilds no listeners.
        long j11 = 6 & j10;
        SearchToolbarListener searchToolbarListener;
        DelegatingAction delegatingAction;
        // On each such pass, new listener objects wrap the current model. A null model leaves both
        // null, and the null values are still passed to the toolbar.
        if (j11 != 0 && searchQueryViewModel != null) {
            searchToolbarListener = new SearchToolbarListener(searchQueryViewModel);
            delegatingAction = new DelegatingAction(searchQueryViewModel, 1);
        } else {
            searchToolbarListener = null;
            delegatingAction = null;
        }
        if ((4 & j10) != 0) {
            // The divider drawable never changes, so it is set only on a full invalidation (bit
            // 4).
            ViewBindingAdapters.setDivider(this.recyclerView, R.drawable.list_divider_inset);
        }
        if (j11 != 0) {
            this.searchBinding.setBackListener(delegatingAction);
            this.searchBinding.setSearchListener(searchToolbarListener);
        }
        // Runs the included toolbar's pending bindings within this pass, so it updates together
        // with its parent.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.searchBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        return this.searchBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The included toolbar is invalidated as well, because its bindings are run from this
        // binding's executeBindings.
        this.searchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i10) {
        // Field 0 is the included toolbar registered by setContainedBinding. A whole-object change
        // (property id 0) sets bit 1, and any other property returns false.
        if (i != 0) {
            return false;
        }
        SearchToolbarBinding searchToolbarBinding = (SearchToolbarBinding) obj;
        if (i10 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner xVar) {
        super.setLifecycleOwner(xVar);
        // Forwarded so the included toolbar observes LiveData under the same lifecycle.
        this.searchBinding.setLifecycleOwner(xVar);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 25 stores the model and sets bit 2, so the next pass rebuilds both toolbar listeners.
        // An object of the wrong type throws ClassCastException.
        if (25 == i) {
            this.viewModel = (SearchQueryViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
            return true;
        }
        return false;
    }

    public RecyclerBindingImpl(androidx.databinding.DataBindingComponent fVar, View view) {
        this(fVar, view, androidx.databinding.ViewDataBinding.mapBindings(fVar, view, 3, includes, null));
    }

    private RecyclerBindingImpl(androidx.databinding.DataBindingComponent fVar, View view, Object[] mapBindings) {
        // Slot 1 is the RecyclerView, slot 2 the binding created for the toolbar include, and slot
        // 0 the ConstraintLayout root.
        super(fVar, view, (RecyclerView) mapBindings[1], (SearchToolbarBinding) mapBindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        constraintLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Registers the toolbar as a contained binding so that its changes reach onFieldChange as
        // field 0.
        setContainedBinding(this.searchBinding);
        setRootTag(view);
        invalidateAll();
    }
}
