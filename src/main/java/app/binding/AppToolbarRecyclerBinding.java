/*
 * Binds a screen made of an included toolbar above a recycler list to a CampaignsViewModel.
 * Setting the view model, or a change in the registered title field, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, rebuilds only the affected
 * values and pushes them into the toolbar binding and the list. It finishes by running the
 * toolbar's own pending bindings, and the toolbar is kept in step through invalidateAll,
 * hasPendingBindings and setLifecycleOwner.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;

import app.maps.ActionCallback;
import app.campaigns.CampaignsViewModel;
import common.TextFormatter;
import app.extensions.ViewBindingAdapters;

public final class AppToolbarRecyclerBinding
extends RecyclerBinding3 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Bit 1 means the title field changed, bit 2 that the view model was set, and bit 4 a full
     * rebind; it starts at -1 until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    public final AppToolbarBinding toolbarBinding;

    static {
        String[] layouts = new String[]{"layout_app_toolbar"};
        // The root view in slot 0 holds the include, its binding is placed in slot 2, and the
        // recycler takes slot 1.
        includedLayouts.setIncludes(0, layouts, new int[]{2}, new int[]{2131558596});
    }

    public AppToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, null));
    }

    private AppToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, (AwareRecyclerView) bindings[1]);
        this.toolbarBinding = (AppToolbarBinding) bindings[2];
        this.setContainedBinding(this.toolbarBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a bit set during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CampaignsViewModel viewModel = this.viewModel;
        ActionCallback actionCallback = null;
        // The title is recomputed on any dirty bit. Example: setVariable sets bit 2, so 2 & 7 and
        // 2 & 6 are nonzero and the listener and title refresh, while 2 & 4 is zero and the
        // divider is left alone.
        long titleFlags = 7L & dirtyFlags;
        String title;
        if (titleFlags != 0L) {
            actionCallback = (dirtyFlags & 6L) != 0L && viewModel != null ? new ActionCallback(viewModel, 1) : null;
            ObservableField titleField;
            if (viewModel != null) {
                // A new observable string is built from the resource on each pass and registered
                // in slot 0, replacing the previous registration; with a null view model the slot
                // is cleared and the title becomes null.
                titleField = TextFormatter.toObservableString(viewModel.getResourceProvider().getString(2132017315));
            } else {
                titleField = null;
            }
            this.updateRegistration(0, titleField);
            title = titleField != null ? (String) titleField.get() : null;
        } else {
            title = null;
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.toolbarBinding.setOnBackListener(actionCallback);
        }
        if (titleFlags != 0L) {
            this.toolbarBinding.setTitle(title);
        }
        if ((dirtyFlags & 4L) != 0L) {
            ViewBindingAdapters.setVerticalDivider(this.recyclerView, 2131231022);
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // 4 marks a full rebind of every expression
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the title field, is observed; fieldId 0 reports a change of the whole
        // value, and other property ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField field = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled;
        // Only variable id 25 is accepted: the view model goes into the inherited field, and bit 2
        // makes the next pass rebuild the listener and title. Any other id returns false.
        if (25 == variableId) {
            this.viewModel = (CampaignsViewModel) object;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(25);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
