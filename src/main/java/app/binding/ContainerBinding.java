/*
 * Binding for a container layout with no variables or observed data, so each pass only clears its
 * single dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.lorvonix.R;

public final class ContainerBinding extends BaseContainerBinding {


    /**
     * Registers the barrier and view pager at slots 1 and 2 so they are found while the views are
     * mapped.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.barrier, 1);
        sViewIds.put(R.id.subCardViewPager, 2);
    }

    public long mDirtyFlags;

    public ContainerBinding(Object _bindingComponent, View _root, ViewGroup container) {
        super(_bindingComponent, _root, container);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the next executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any variable id without storing anything.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
