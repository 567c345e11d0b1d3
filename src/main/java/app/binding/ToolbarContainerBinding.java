/*
 * Data binding for a screen with an included app toolbar whose title and back listener come from
 * an FAQViewModel. The constructor maps three slots, the root, the included toolbar binding and a
 * LinearLayout container, marks the toolbar as a contained binding and invalidates everything.
 * executeBindings builds the back listener when the view model changes. It also wraps the FAQ
 * title in an observable, registers it as local field 0 and pushes both values into the toolbar
 * before running the toolbar's own bindings. Bit 1 marks the title observable, bit 2 the view
 * model, and bit 4 everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import app.extensions.GenericExtensionsKt;
import navigation.BackListener;
import com.lorvonix.ui.help.faq.FAQViewModel;

public final class ToolbarContainerBinding extends LinearLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndices;
    public long dirtyFlags = -1L;
    public final AppToolbarBinding toolbarBinding;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts = includedLayouts2;
        // Declares that slot 1 receives the binding of the included layout_app_toolbar, found
        // inside the view at slot 0.
        includedLayouts2.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{1}, new int[]{R.layout.layout_app_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // The container view goes to slot 2, which the constructor passes to the parent as its
        // LinearLayout.
        sparseIntArray.put(R.id.toolbar_container, 2);
    }

    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIndices));
    }

    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, final Object[] mapBindings) {
        super(bindingComponent, root, (LinearLayout) mapBindings[2]);
        AppToolbarBinding appToolbarBinding = (AppToolbarBinding) mapBindings[1];
        this.toolbarBinding = appToolbarBinding;
        // Makes the toolbar binding report to this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(appToolbarBinding);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String titleText;
        BackListener listener = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FAQViewModel viewModel = this.viewModel;
        // Mask 7 catches any bit. Example: flags 1, from a title change, give (1 & 6) == 0, so no
        // listener is built or pushed and only the title is refreshed.
        long mask = dirtyFlags & 7L;
        ObservableField observableTitle;
        String str = null;
        if (mask != 0L) {
            // With no view model the listener stays null, and when bit 2 or 4 is set that null is
            // pushed to the toolbar, removing the back listener.
            if (((dirtyFlags & 6L) != 0L) && viewModel != null) {
                listener = new BackListener(viewModel, 0);
            } else {
                listener = null;
            }
            if (viewModel != null) {
                // Each pass wraps the router's string in a new observable. When the view model is
                // null, registering null removes any earlier field-0 registration and the title
                // becomes null.
                observableTitle = GenericExtensionsKt.toObservableString(viewModel.getRouter().getString(R.string.faq_title));
            } else {
                observableTitle = null;
            }
            updateRegistration(0, observableTitle);
            if (observableTitle != null) {
                titleText = (String) observableTitle.get();
            } else {
                titleText = str;
            }
        } else {
            titleText = null;
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.toolbarBinding.setOnBackListener(listener);
        }
        if (mask != 0L) {
            this.toolbarBinding.setTitle(titleText);
        }
        // Runs the toolbar's pending bindings now, so the title and listener just set reach its
        // views in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The toolbar's pending work counts too, because executeBindings runs it as part of this
        // binding.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Also invalidates the toolbar, so a full rebind refreshes both levels.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Local field 0 is the title observable registered in executeBindings.
            return onChangeViewModelTitle((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField viewModelTitle, int fieldId) {
        // fieldId 0 is the id for a change to the whole observable. Returning true after setting
        // bit 1 means only the title path is redone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner, so any lifecycle-aware data it
        // observes follows this screen.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 25 is accepted, and its value has to be an FAQViewModel or the cast throws. Bit
        // 2 then rebuilds both the listener and the title.
        if (25 != variableId) {
            return false;
        }
        this.viewModel = (FAQViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }

}
