/*
 * Data binding that shows or hides a root layout and an empty-state text from two Boolean
 * variables. The setters store a value, OR a dirty bit in under the lock and request a rebind.
 * executeBindings takes and zeroes the bits, then touches only the views whose bits are set. Bit 1
 * is progress, bit 2 is list, and bit 4 from invalidateAll covers both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ViewBindingAdapters;

public final class ListToggleBinding extends ListBindingBase {

    /**
     * Two view ids map to slots 2 and 3. Together with slots 0 and 1 this gives the array size of
     * 4 passed to mapBindings.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Every bit is set at first; invalidateAll in the constructor narrows it to 4.
     */
    public long pendingFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        viewIndices.put(2131362922, 2);
        viewIndices.put(2131362709, 3);
    }

    public ListToggleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndices));
    }

    private ListToggleBinding(DataBindingComponent bindingComponent, View root, final Object[] components) {
        // The parent gets slot 3 as its list and slot 1 as the text it stores as emptyText.
        super(bindingComponent, root, (RecyclerView) components[3], (AppCompatTextView) components[1]);
        RecyclerView recyclerView = (RecyclerView) components[3];
        AppCompatTextView textView = (AppCompatTextView) components[1];
        AppCompatTextView textView2 = (AppCompatTextView) components[2];
        rootLayout = (ConstraintLayout) components[0];
        rootLayout.setTag(null);
        // Removes the binding tags that mapBindings relied on to locate these two views.
        emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setListVisibility(Boolean visible) {
        this.listVisible = visible;
        synchronized (this) {
            // Locked because executeBindings swaps the flags out under the same monitor.
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setProgressVisibility(Boolean visible) {
        this.progressVisible = visible;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        // 26 is the id setVariable maps to this setter.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            this.pendingFlags = 0L;
        }
        Boolean progressVisible = this.progressVisible;
        Boolean listVisible = this.listVisible;
        boolean listVal = false;
        // Example: flags 2 give mask1 0 and mask2 2, so only emptyText is updated; flags 4 set
        // both masks.
        long mask1 = 5L & flags;
        // A null Boolean unboxes to false, hiding the root layout.
        boolean progressVal = mask1 != 0L ? ViewDataBinding.safeUnbox(progressVisible) : false;
        long mask2 = flags & 6L;
        if (mask2 != 0L) {
            listVal = ViewDataBinding.safeUnbox(listVisible);
        }
        if (mask1 != 0L) {
            ViewBindingAdapters.setVisible(rootLayout, progressVal);
        }
        if (mask2 != 0L) {
            // listVisible controls emptyText, not the RecyclerView, which this method never
            // touches.
            ViewBindingAdapters.setVisible(emptyText, listVal);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any bit survives from a setter or from invalidateAll.
            if (pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone already makes executeBindings refresh both
            // views.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is reported back.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only ids 26 and 15 are handled; false tells the caller this binding has no such
        // variable.
        if (26 == variableId) {
            setProgressVisibility((Boolean) variable);
        } else {
            if (15 != variableId) {
                return false;
            }
            setListVisibility((Boolean) variable);
        }
        return true;
    }
}
