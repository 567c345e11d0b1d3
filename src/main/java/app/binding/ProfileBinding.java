/*
 * Binds a verification-steps screen to a VerificationStepsViewModel, and only the included toolbar
 * is driven by it: a resource string as title, a RetryAction as back listener, and level 0. Dirty
 * bits: 1 for the title observable (slot 0), 2 for slot 1, 4 for the view model variable and 8 for
 * a full invalidation. setVariable and observers set bits and request a rebind; executeBindings
 * takes and clears the bits under the lock, updates the toolbar and runs its bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import common.TextFormatter;
import app.verifyprofile.base.RetryAction;
import app.verifyprofile.base.VerificationStepsViewModel;

public final class ProfileBinding extends ProfileBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots; the toolbar layout is included at slot 1, and fifteen ID'd views fill
        // slots 2 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"layout_app_toolbar"}, new int[] {1}, new int[] {2131558596});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362539, 2);
        sViewsWithIds.put(2131363043, 3);
        sViewsWithIds.put(2131362340, 4);
        sViewsWithIds.put(2131363117, 5);
        sViewsWithIds.put(2131363123, 6);
        sViewsWithIds.put(2131363119, 7);
        sViewsWithIds.put(2131363120, 8);
        sViewsWithIds.put(2131362367, 9);
        sViewsWithIds.put(2131361950, 10);
        sViewsWithIds.put(2131361958, 11);
        sViewsWithIds.put(2131363115, 12);
        sViewsWithIds.put(2131363118, 13);
        sViewsWithIds.put(2131362021, 14);
        sViewsWithIds.put(2131363085, 15);
        sViewsWithIds.put(2131362086, 16);


    }


    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Slots 11, 16, 9, 1, 15, 13, 7 and 6 go to the base class; slot 1 is the included toolbar
        // binding.
        super(bindingComponent, root, (ConstraintLayout) bindings[11], (AppCompatButton) bindings[16], (AppCompatTextView) bindings[9], (AppToolbarBinding) bindings[1], (AppCompatButton) bindings[15], (AppCompatTextView) bindings[13], (FrameLayout) bindings[7], (RecyclerView) bindings[6]);
        // Each remaining slot is cast to its expected type, so a layout that puts a different view
        // at a slot fails here with ClassCastException.
        ConstraintLayout constraintLayout10 = (ConstraintLayout) bindings[10];
        ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
        LinearLayout linearLayout14 = (LinearLayout) bindings[14];
        AppCompatButton button16 = (AppCompatButton) bindings[16];
        AppCompatImageView imageView4 = (AppCompatImageView) bindings[4];
        AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
        NestedScrollView scrollView2 = (NestedScrollView) bindings[2];
        AppToolbarBinding toolbar1 = (AppToolbarBinding) bindings[1];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
        AppCompatButton button15 = (AppCompatButton) bindings[15];
        AppCompatImageView imageView12 = (AppCompatImageView) bindings[12];
        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
        AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
        FrameLayout frameLayout7 = (FrameLayout) bindings[7];
        AppCompatImageView imageView8 = (AppCompatImageView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The base class's toolbarBinding is registered as contained, so its rebind requests go
        // through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 8.
     */
    public long dirtyFlags = -1L;

    /**
     * Handles slot 0, the toolbar title observable, by marking bit 1.
     */
    public final boolean onChangeViewModelIsAvatar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final VerificationStepsViewModel viewModel = this.viewModel;
        RetryAction ViewModelRefreshCallback = null;
        // 0xd covers bits 1, 4 and 8. Bit 2 is in none of this method's masks, so a slot-1 change
        // only keeps hasPendingBindings true until this pass clears it.
        long flag = dirtyFlags & 0xdL;
        String viewModelGetStringResourcesGetStringLabelAddressHintText;
        if (flag != 0L) {
            ObservableField toolbarTitle;
            if (viewModel != null) {
                toolbarTitle = TextFormatter.observableOf(viewModel.resources.getString(2132018282));
            } else {
                toolbarTitle = null;
            }
            // Registering points slot 0 at the new observable, or drops the registration when the
            // view model is null.
            updateRegistration(0, toolbarTitle);
            viewModelGetStringResourcesGetStringLabelAddressHintText = toolbarTitle != null ? (String) toolbarTitle.get() : null;
            // 0xc lies inside 0xd, so the listener exists whenever it is applied below. Example:
            // setVariable(25, null) marks bit 4, and the toolbar gets a null title and a null
            // listener.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                ViewModelRefreshCallback = new RetryAction(viewModel);
            }
        } else {
            viewModelGetStringResourcesGetStringLabelAddressHintText = null;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            toolbarBinding.setOnBackListener(ViewModelRefreshCallback);
        }
        if (flag != 0L) {
            toolbarBinding.setTitle(viewModelGetStringResourcesGetStringLabelAddressHintText);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The toolbar level is set only on full invalidation.
            toolbarBinding.setLevel(0);
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
        // Bit 8 alone is enough because every mask tested in executeBindings includes it.
        this.dirtyFlags = 8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAvatar(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so its own LiveData bindings observe.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 25 is accepted; a value of another type throws ClassCastException.
        if (25 == variableId) {
            this.viewModel = (VerificationStepsViewModel) variable;
            synchronized(this) {
                this.dirtyFlags |= 4L;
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
