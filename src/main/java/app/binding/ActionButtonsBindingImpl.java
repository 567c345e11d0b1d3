/*
 * Binds a SdkViewModel to the action-buttons layout, where the only bound view is the included app
 * toolbar. The toolbar's title comes from a resource string of the view model, its back listener
 * is a ClearAction built from the view model, and its level is fixed at 1. Changes arrive through
 * setVariable, the observed title field (local field 0) or invalidateAll, and each one sets a bit
 * in dirtyFlags and requests a rebind. executeBindings takes and clears the flags under the lock,
 * updates only the toolbar properties whose bits are set, then runs the toolbar's own pending
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import brimerex.ClearAction;
import brimerex.SdkViewModel;

import app.extensions.GenericExtensionsKt;

public final class ActionButtonsBindingImpl extends ActionButtonsBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 title field changed, 0x2 local field 1 changed, 0x4 viewModel set, 0x8 full
     * invalidate. The initial all-ones value is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // The included toolbar sits at binding slot 1 inside the root at slot 0, and each
        // sViewsWithIds entry maps a view id to its slot in the ten-entry array filled by
        // mapBindings.
        String[] layouts = {"layout_app_toolbar"};
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{2131558596});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362757, 2);
        sViewsWithIds.put(2131363043, 3);
        sViewsWithIds.put(2131363013, 4);
        sViewsWithIds.put(2131363014, 5);
        sViewsWithIds.put(2131363120, 6);
        sViewsWithIds.put(2131363116, 7);
        sViewsWithIds.put(2131361957, 8);
        sViewsWithIds.put(2131362122, 9);
    }

    public ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers follow the tables above: slot 1 is the included toolbar and slots 4, 5,
        // 7 and 9 come from the id table, so changing either table shifts these casts.
        super(bindingComponent, root, (AppCompatButton) bindings[9]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppToolbarBinding) bindings[1]
            , (AppCompatTextView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Routes the toolbar's rebind requests through this binding, so it is rebound as part of
        // this binding's passes.
        setContainedBinding(this.appToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs. 0x8 lies inside every mask executeBindings tests (0xd, 0xc,
        // 0x8), so this bit alone rebinds the title, the back listener and the level.
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        appToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports the toolbar's pending work, since executeBindings ends by running it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 25 is accepted and stored as viewModel; any other id returns false. A
        // value of the wrong type for id 25 fails on the cast.
        if (25 == variableId) {
            this.viewModel = (SdkViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot 0 is the title field.
        // Only fieldId 0, meaning the whole value changed, sets a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits raised while this pass runs are kept for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SdkViewModel viewModel = this.viewModel;
        ClearAction viewModelClearToolbarTrueClick = null;
        String viewModelResourcesGetStringReturnTypeCast;
        // Example: after only setVariable the flags are 0x4. Both 0x4 & 0xd and 0x4 & 0xc are
        // nonzero, so the title and back listener rebind, while 0x4 & 0x8 is zero, so the level is
        // left alone.
        long titleDirty = dirtyFlags & 0xdL;

        if (titleDirty != 0L) {
            androidx.databinding.ObservableField viewModelResources;
            if (viewModel != null) {
                viewModelResources = GenericExtensionsKt.toObservableString(viewModel.resourceProvider.getString(2132018282));
            } else {
                viewModelResources = null;
            }
            // Moves the slot 0 observer to the new field, or drops it when there is no view model,
            // so later title changes arrive as bit 0x1.
            updateRegistration(0, viewModelResources);
            viewModelResourcesGetStringReturnTypeCast = viewModelResources != null ? (String) viewModelResources.get() : null;
            // A title-only change (0x1) skips this, and since 0x1 & 0xc is zero the existing back
            // listener is not replaced either.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                viewModelClearToolbarTrueClick = new ClearAction(viewModel);
            }
        } else {
            viewModelResourcesGetStringReturnTypeCast = null;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.appToolbar.setOnBackListener(viewModelClearToolbarTrueClick);
        }
        if (titleDirty != 0L) {
            this.appToolbar.setTitle(viewModelResourcesGetStringReturnTypeCast);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The level is a constant, so it is written only on a full invalidate.
            this.appToolbar.setLevel(1);
        }
        // Applies the values just passed to the toolbar within this same pass.
        ViewDataBinding.executeBindingsOn(this.appToolbar);
    }
}
