/*
 * Binds a layout made of an included app toolbar and a RecyclerView to DislikesViewModel. Each
 * binding pass takes the view model's dislike action as the toolbar's back listener. It also turns
 * a string from the view model's resource provider into an observable title that slot 0 observes.
 * The toolbar binding follows this one for invalidation, pending checks and lifecycle owner, and
 * its bindings run at the end of every pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DelegatingAction;
import app.ui.base.DislikesViewModel;

public final class RecyclerToolbarBinding2 extends RecyclerContentBinding {

    /**
     * There are three slots: 0 is the root layout, 1 the included toolbar, and 2 the RecyclerView
     * found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"layout_app_toolbar"};
        sIncludes.setIncludes(0
            , layouts, new int[] {1}, new int[] {com.lorvonix.R.layout.layout_app_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvonix.R.id.recyclerView, 2);
    }
    // views
    public final AppToolbarBinding mboundView1;

    public RecyclerToolbarBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @android.annotation.SuppressLint("RestrictedApi") Object variable)  {
        boolean variableSet = true;
        // Only id 25 is accepted. The new view model sets bit 0x2, so the action and the title are
        // read from it again.
        if (25 == variableId) {
            this.viewModel = (DislikesViewModel) variable;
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
        // Slot 0 is the title field. Its change (field id 0) sets bit 0x1, which re-reads the
        // title but keeps the current back listener.
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableField viewModelTitle = (androidx.databinding.ObservableField) object;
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
        DislikesViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;
        DelegatingAction viewModelDislikeAction = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // The action comes straight from the view model rather than from a new wrapper,
                // and it stays null when there is no view model.
                viewModelDislikeAction = viewModel.getDislikeAction();
            }
            androidx.databinding.ObservableField viewModelTitle = null;
            if (viewModel != null) {
                // A new field is made on each pass. With no view model, both the field and the
                // title stay null.
                viewModelTitle = common.TextFormatter.toObservableString(viewModel.getResourceProvider().getString(2132017450));
            }

            // Moving slot 0 to the new field stops observing the previous one, so only the latest
            // title field can trigger onFieldChange.
            updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                viewModelTitleGet = (java.lang.String) viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnBackListener(viewModelDislikeAction);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setTitle(viewModelTitleGet);
        }
        // The toolbar's own bindings run last, so they see the listener and title set just above.
        executeBindingsOn(mboundView1);
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
