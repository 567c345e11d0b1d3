/*
 * Binds a PastCallsViewModel to a tab-layout screen with an included app toolbar. The toolbar gets
 * a resource-string title and a CallbackRouter back listener, and the tab layout gets the view
 * model's tab listener through ViewBindingAdapters.addTabListenerOnce. The view model arrives
 * through setVariable, the title field is observed as local field 0, and invalidateAll marks a
 * full rebind; each of these sets a dirtyFlags bit. executeBindings consumes the bits, touches
 * only the affected targets, then flushes the toolbar's own bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.extensions.GenericExtensionsKt;
import app.extensions.ViewBindingAdapters;
import app.hilt.CallbackRouter;
import app.loyalty.pastcalls.PastCallsTabSelectedListener;
import app.loyalty.pastcalls.PastCallsViewModel;

import com.daltarix.android.library.widget.tablayout.AutoModeTabLayout;

public final class AutoModeTabBinding extends TabLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 title field changed, 0x2 viewModel set, 0x4 full invalidate.
     */
    public long dirtyFlags = -1L;

    /**
     * Held here because the parent constructor only takes the tab layout; this is the included
     * layout at slot 2.
     */
    public final AppToolbarBinding appToolbar;

    static {
        String[] layouts = {"layout_app_toolbar"};
        // Four slots in all: slot 1 is the tab layout passed to the parent, slot 2 the included
        // toolbar, and slot 3 comes from the id table.
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{2131558596});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362278, 3);
    }

    public AutoModeTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AutoModeTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AutoModeTabLayout) bindings[1]);
        this.appToolbar = (AppToolbarBinding) bindings[2];
        setContainedBinding(this.appToolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both masks used by executeBindings (0x7 and 0x6), so a full
            // invalidate refreshes the title, the back listener and the tab listener.
            this.dirtyFlags = 0x4L;
        }
        appToolbar.invalidateAll();
        requestRebind();
    }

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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 is the only one accepted. It stores the view model in the inherited field and
        // marks bit 0x2.
        if (25 == variableId) {
            this.viewModel = (PastCallsViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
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
        // The toolbar gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.appToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the title field registered in executeBindings, is watched, and only fieldId
        // 0 (the whole value) counts.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PastCallsViewModel viewModel = this.viewModel;
        CallbackRouter viewModelToolbarBackClickListener;
        PastCallsTabSelectedListener viewModelTabListener;
        String viewModelResourcesGetString;
        // 0x7 covers every bit, so the else branch runs only when nothing is dirty.
        long titleDirty = dirtyFlags & 0x7L;

        if (titleDirty != 0L) {
            // Listeners are built only for the viewModel or invalidate bits. With a null view
            // model both are null and are passed on as null.
            if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
                viewModelToolbarBackClickListener = new CallbackRouter(viewModel, 1);
                viewModelTabListener = viewModel.getTabListener();
            } else {
                viewModelToolbarBackClickListener = null;
                viewModelTabListener = null;
            }
            androidx.databinding.ObservableField viewModelResources;
            if (viewModel != null) {
                viewModelResources = GenericExtensionsKt.toObservableString(viewModel.getResources().getString(2132017850));
            } else {
                viewModelResources = null;
            }
            // Re-registers slot 0 on every title pass; a null view model clears the registration
            // and the title binds as null.
            updateRegistration(0, viewModelResources);
            viewModelResourcesGetString = viewModelResources != null ? (String) viewModelResources.get() : null;
        } else {
            viewModelToolbarBackClickListener = null;
            viewModelResourcesGetString = null;
            viewModelTabListener = null;
        }
        // Example: a title-only change gives flags 0x1, and 0x1 & 0x6 is zero, so neither listener
        // is re-applied and only setTitle runs.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.appToolbar.setOnBackListener(viewModelToolbarBackClickListener);
            ViewBindingAdapters.addTabListenerOnce(this.tabLayout, viewModelTabListener);
        }
        if (titleDirty != 0L) {
            this.appToolbar.setTitle(viewModelResourcesGetString);
        }
        // Makes the title and listener set above take effect in this pass.
        ViewDataBinding.executeBindingsOn(this.appToolbar);
    }
}
