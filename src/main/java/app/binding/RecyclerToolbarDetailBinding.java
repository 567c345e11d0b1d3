/*
 * Binds a layout made of an included app toolbar and a RecyclerView found by id to
 * ScreenViewModel. Each pass gives the toolbar a RefreshListener over the view model as its back
 * listener. It also reads a title from the view model's context and wraps it in an observable
 * field watched in slot 0. The view model is kept in mViewModel. The toolbar binding shares this
 * binding's invalidation, pending state and lifecycle owner, and its bindings run at the end of
 * each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RefreshListener;
import app.common.ScreenViewModel;

public final class RecyclerToolbarDetailBinding extends BaseBinding2 {

    /**
     * There are three slots: 0 is the root, 1 the toolbar include, and 2 the view registered by id
     * below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"layout_app_toolbar"};
        sIncludes.setIncludes(0
            , layouts, new int[] {1}, new int[] {com.lorvonix.R.layout.layout_app_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362712, 2);
    }
    // views
    public final AppToolbarBinding mboundView1;
    /**
     * Set only through setVariable with id 25, and read at the start of each binding pass.
     */
    public ScreenViewModel mViewModel;

    public RecyclerToolbarDetailBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerToolbarDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the title field that executeBindings registers.
        super(bindingComponent, root, 1);
        androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView1 = (AppToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full rebind, 0x2 a new view model, and 0x1 a change of the
                // observed title field.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here as well.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @android.annotation.SuppressLint("RestrictedApi") Object variable)  {
        boolean variableSet = true;
        // Any id other than 25 returns false and leaves mViewModel and the flags untouched.
        if (25 == variableId) {
            this.mViewModel = (ScreenViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is registered. A change of its field id 0 sets bit 0x1, so the next pass
        // re-reads the title.
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableField viewModelResources = (androidx.databinding.ObservableField) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScreenViewModel viewModel = (ScreenViewModel) mViewModel;
        java.lang.String viewModelResourcesGet = null;
        RefreshListener viewModelRefreshListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // A RefreshListener over the view model is built only when the view model changed
                // or on a full rebind. A null view model leaves the toolbar with a null listener.
                viewModelRefreshListener = new RefreshListener(viewModel);
            }
            androidx.databinding.ObservableField viewModelResources = null;
            if (viewModel != null) {
                viewModelResources = common.TextFormatter.toObservableString(viewModel.getContext().getString(2132017885));
            }

            // Registers the newly built field in slot 0 and drops the previous one, or clears the
            // slot when there is no view model.
            updateRegistration(0, viewModelResources);

            if (viewModelResources != null) {
                viewModelResourcesGet = (java.lang.String) viewModelResources.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnBackListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setTitle(viewModelResourcesGet);
        }
        // Executes the toolbar's bindings after its setters, so this pass's title and listener
        // take effect.
        executeBindingsOn(mboundView1);
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
