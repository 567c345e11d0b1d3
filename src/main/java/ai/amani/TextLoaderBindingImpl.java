/*
 * Concrete binding for view_text_loader. The constructor finds the views through mapBindings,
 * hands them to TextLoaderBinding and marks everything dirty, which requests a rebind. No
 * expression binds data to the views, so executeBindings only clears the dirty flags and setVm
 * only stores the view model.
 */
package ai.amani;

import ai.amani.base.viewmodel.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class TextLoaderBindingImpl extends TextLoaderBinding {

    /**
     * Maps each child view id to its slot in the bindings array; the 4 passed to mapBindings is
     * that array's length, so the slots run from 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AmaniResources.id.progress_bar, 1);
        sViewsWithIds.put(AmaniResources.id.loader_textView, 2);
        sViewsWithIds.put(AmaniResources.id.img_gif, 3);
    }

    /**
     * Bit flags for pending rebinds. -1 sets every bit until the constructor's invalidateAll
     * narrows the value to 2, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public TextLoaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views found by mapBindings, indexed as registered in sViewsWithIds; the root is index 0
    private TextLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (LinearLayout) bindings[0],
                (TextView) bindings[2],
                (ProgressBar) bindings[1]);
        // Clears the root LinearLayout's tag before setRootTag runs on the same view.
        this.llyLoaderView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings clears the flags; the read takes the same
            // lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Only BR.vm is recognised; any other id returns false and leaves the binding unchanged.
        if (BR.vm == variableId) {
            setVm((BaseViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setVm(BaseViewModel Vm) {
        // Stores the model without touching mDirtyFlags or calling requestRebind, so setting it
        // alone schedules no rebind.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0 to super, so every
        // change notification returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
