/*
 * Binds a DocumentListViewModel to a list screen with an included app toolbar. The screen has an
 * empty-state text, a RecyclerView with a divider, a button whose enabled state follows a
 * LiveData, and the toolbar's back action. setVariable and the two observable callbacks set dirty
 * bits, and executeBindings turns them into view updates. The toolbar binding is invalidated,
 * given the lifecycle owner and executed together with this one. Bit 0x1 marks the title
 * observable, 0x2 the enabled LiveData, 0x4 the view model and 0x8 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapters;
import com.lorvonix.ui.application.documentlist.DocumentListViewModel;
import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import legalinfo.ViewActionRunner;

public final class ToolbarListBinding extends ListButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 (the root) includes the toolbar layout, whose binding goes into slot 4 of the
        // six-slot array; one more view id maps to slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{4}, new int[]{2131558596});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362182, 5);
    }

    @NonNull
    public final AppToolbarBinding toolbar;
    public long dirtyFlags;

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 hold the button, the RecyclerView and the empty-state text.
        super(bindingComponent, root, (AppCompatButton) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
        dirtyFlags = -1;
        button.setTag(null);
        recyclerView.setTag(null);
        emptyText.setTag(null);
        this.toolbar = (AppToolbarBinding) bindings[4];
        // Registering the toolbar as contained lets its changes reach this binding.
        setContainedBinding(this.toolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass uses bit 0x8, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelEnabled = false;
        ViewActionRunner viewModelEnabledSetDataViewActionRunnerBINDING1 = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DocumentListViewModel viewModel = this.viewModel;
        String viewModelContextGetStringViewModelTitle = null;
        androidx.databinding.ObservableField viewModelTitle = null;
        LiveData viewModelEnabledLiveData = null;

        // Mask 13 covers title, model or all; 14 covers enabled, model or all; 12 covers model or
        // all; 8 alone runs the one-time setup. Example: setVariable sets 0x4, so the title,
        // enabled state and back listener rebind, but the divider and toolbar level are not set
        // again.
        if ((dirtyFlags & 15) != 0) {

            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    // read viewModel.context.getString(...) as an observable title
                    viewModelTitle = TextFormatter.toObservable(viewModel.context.getString(2132017457));
                }
                // A new observable is built and registered in slot 0 on each such pass, so its
                // changes return through onFieldChange index 0. With a null view model the
                // registration is cleared with null.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelContextGetStringViewModelTitle = (String) viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabledLiveData = viewModel.enabled;
                }
                // The LiveData in slot 1 is observed only while a lifecycle owner is set. A null
                // LiveData or null value unboxes to false and disables the button.
                updateLiveDataRegistration(1, viewModelEnabledLiveData);


                // read viewModel.enabled.getValue()
                viewModelEnabled = safeUnbox(viewModelEnabledLiveData != null ? (Boolean) viewModelEnabledLiveData.getValue() : null);
            }
            if ((dirtyFlags & 12) != 0) {

                if (viewModel != null) {
                    // A fresh runner is built on each model change; with no model the toolbar's
                    // back listener is cleared.
                    viewModelEnabledSetDataViewActionRunnerBINDING1 = new ViewActionRunner(viewModel, 1);
                }
            }
        }

        if ((dirtyFlags & 14) != 0) {
            button.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 8) != 0) {
            ViewBindingAdapters.setVerticalDivider(recyclerView, 2131231026);
            this.toolbar.setLevel(1);
        }
        if ((dirtyFlags & 13) != 0) {
            TextBindingAdapters.setText(emptyText, viewModelContextGetStringViewModelTitle);
        }
        if ((dirtyFlags & 12) != 0) {
            this.toolbar.setOnBackListener(viewModelEnabledSetDataViewActionRunnerBINDING1);
        }

        // Runs the toolbar's own pending bindings after its level and back listener were set
        // above.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar may need a pass even when this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 rather than ORing it; the toolbar is invalidated too, so both rebind
            // together.
            dirtyFlags = 8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Index 0 is the title observable and index 1 the enabled LiveData. Only field id 0 marks
        // a change; other ids return false.
        switch(index) {
            case 0:
                return onTitleChanged(fieldId);
            case 1:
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

    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData is observed under the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 25 is accepted, as the view model; other ids return false.
        if (25 == variableId) {
            this.viewModel = (DocumentListViewModel) variable;
            synchronized (this) {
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
}
