/*
 * Binds a layout made of an included app toolbar and a LinearLayout content area to
 * PoliciesViewModel. Each binding pass wraps a string resource from the view model in an
 * observable field and observes that field in slot 0. It passes the field's text to the toolbar as
 * the title and gives the toolbar a PoliciesRefreshListener as its back listener. The toolbar
 * binding is invalidated, checked for pending work and given the lifecycle owner together with
 * this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ui.help.policies.PoliciesRefreshListener;
import ui.help.policies.PoliciesViewModel;

public final class LinearToolbarBinding extends LinearContainerBinding {

    /**
     * There are three slots: 0 is the root ConstraintLayout, 1 the included toolbar, and 2 the
     * LinearLayout found by its content id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"layout_app_toolbar"};
        sIncludes.setIncludes(0
            , layouts, new int[] {1}, new int[] {com.lorvonix.R.layout.layout_app_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvonix.R.id.content, 2);
    }
    // views
    public final AppToolbarBinding mboundView1;

    public LinearToolbarBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LinearToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[2]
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
        // Only id 25 is accepted. Setting it marks bit 0x2, so both the title and the back
        // listener are rebuilt.
        if (25 == variableId) {
            this.viewModel = (ui.help.policies.PoliciesViewModel) variable;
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
        // Only slot 0, the title field, is observed. A change to it (field id 0) marks bit 0x1,
        // which updates the title without replacing the back listener.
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
        ui.help.policies.PoliciesViewModel viewModel = this.viewModel;
        java.lang.String viewModelResourcesGet = null;
        ui.help.policies.PoliciesRefreshListener viewModelRefreshListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // A fresh listener wrapping the view model is made on a view-model change or a full
            // rebind. With a null view model the toolbar gets a null listener.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelRefreshListener = new ui.help.policies.PoliciesRefreshListener(viewModel);
            }
            androidx.databinding.ObservableField viewModelResources = null;
            if (viewModel != null) {
                // Each pass builds a new field from the view model's resource string. With a null
                // view model there is no field and the title becomes null.
                viewModelResources = common.TextFormatter.toObservableString(viewModel.getResources().getString(2132017883));
            }

            // Replaces whatever field slot 0 observed before with the new one, or clears the slot
            // when the new field is null.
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
        // Runs after the toolbar setters, so the title and listener reach the toolbar view in this
        // pass.
        executeBindingsOn(mboundView1);
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
