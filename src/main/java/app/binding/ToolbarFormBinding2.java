/*
 * Connects the included toolbar of a form screen to the FenreLioViewModel held in mState, giving
 * it a title from a fixed string resource and a back listener. setVariable and onFieldChange set
 * bits that executeBindings takes and clears under the instance lock before writing to the
 * toolbar. invalidateAll, called from the constructor, forces the first full pass and also
 * invalidates the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorvonix.R;

import app.fenrelio.FenreLioViewModel;
import common.TextFormatter;
import navigation.BackListener;

/**
 * Binds a form screen's included toolbar to a FenreLioViewModel. Bits: 0x1 is the
 * observable title in slot 0, 0x2 the viewModel variable, 0x4 a full invalidation.
 */
public final class ToolbarFormBinding2 extends ListContainerBinding {

    /**
     * One included layout_app_toolbar inside the root view at slot 1, out of 3 slots in total.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{1}, new int[]{R.layout.layout_app_toolbar});
        sViewIds = new SparseIntArray();
        // formContainer is mapped to slot 2 and handed to the superclass.
        sViewIds.put(R.id.formContainer, 2);
    }

    public final AppToolbarBinding mboundView1;

    public long mDirtyFlags = -1L;

    public ToolbarFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    private ToolbarFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The LinearLayout in slot 2 is the formContainer registered in sViewIds.
        super(bindingComponent, root, ((LinearLayout) bindings[2]));
        this.mboundView1 = (AppToolbarBinding) bindings[1];
        // Registering the toolbar as a contained binding makes it part of this binding's rebind
        // and lifecycle handling.
        setContainedBinding(this.mboundView1);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the toolbar as well, so its observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 with property id 0 marks a change; any other slot or id returns false.
        switch (localFieldId) {
            case 0 : {
                androidx.databinding.ObservableField titleData = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField fenreLioViewModelTextFormatterToObservableStringFindData = null;
        String fenreLioViewModelTextFormatterToObservableStringFindDataGet = null;
        BackListener fenreLioViewModelAndroidXLifecycleMutableLiveDataX = null;
        FenreLioViewModel viewModel = this.mState;

        // 0x7 means any bit is set. The back listener is rebuilt only for a new model or an
        // invalidation (0x6), but the title is re-read for any bit, including a change from slot
        // 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    fenreLioViewModelAndroidXLifecycleMutableLiveDataX = new BackListener(viewModel, 1);
                }
            }
            if (viewModel != null) {
                // A new ObservableField is built on each such pass and registered in slot 0,
                // replacing the earlier one; with a null viewModel the slot is unregistered and
                // the title becomes null.
                fenreLioViewModelTextFormatterToObservableStringFindData = TextFormatter.toObservableString(viewModel.getResourceProvider().getString(2132017863));
            }
            updateRegistration(0, fenreLioViewModelTextFormatterToObservableStringFindData);
            if (fenreLioViewModelTextFormatterToObservableStringFindData != null) {
                fenreLioViewModelTextFormatterToObservableStringFindDataGet = (String) fenreLioViewModelTextFormatterToObservableStringFindData.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView1.setOnBackListener(fenreLioViewModelAndroidXLifecycleMutableLiveDataX);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            mboundView1.setTitle(fenreLioViewModelTextFormatterToObservableStringFindDataGet);
        }
        // Runs the toolbar's pending bindings after its listener and title were set above.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both write masks, so the next pass sets both the listener and the
            // title.
            mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 25 is accepted; it is stored as mState and sets 0x2. Other ids return
        // false.
        if (25 == variableId) {
            this.mState = (FenreLioViewModel) variable;
            synchronized (this) {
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
}
