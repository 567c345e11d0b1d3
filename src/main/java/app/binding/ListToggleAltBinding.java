/*
 * Data binding for a section whose root layout and title text are shown or hidden from two Boolean
 * variables. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears the bits under the object's lock and updates only the views whose bits
 * are set. Bit 1 tracks progress visibility, bit 2 list visibility, and bit 4, set by
 * invalidateAll, refreshes both.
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

public final class ListToggleAltBinding extends ToggleSectionBinding {

    /**
     * Maps two view ids to slots 2 and 3 of the component array. The constructor reads slots 0 to
     * 3, which is why mapBindings is given a size of 4.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    public long pendingFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        viewIndices.put(2131362924, 2);
        viewIndices.put(2131362710, 3);
    }

    public ListToggleAltBinding(DataBindingComponent DBING_COMPONENT, View root) {
        this(DBING_COMPONENT, root, ViewDataBinding.mapBindings(DBING_COMPONENT, root, 4, null, viewIndices));
    }

    private ListToggleAltBinding(DataBindingComponent DBING_COMPONENT, View root, final Object[] components) {
        // Slot 3 goes to the parent as the list and slot 1 as the title; a slot holding another
        // view type makes the cast throw.
        super(DBING_COMPONENT, root, (RecyclerView) components[3], (AppCompatTextView) components[1]);
        RecyclerView recyclerView = (RecyclerView) components[3];
        AppCompatTextView textView = (AppCompatTextView) components[1];
        AppCompatTextView textView2 = (AppCompatTextView) components[2];
        this.rootLayout = (ConstraintLayout) components[0];
        // Clearing the tags removes the binding tags the layout carried, which mapBindings used to
        // find these views.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setListVisibility(Boolean visible) {
        this.listVisibility = visible;
        synchronized (this) {
            // Done under the lock because executeBindings reads and clears the flags there,
            // possibly on another thread.
            this.pendingFlags |= 2L;
        }
        // 15 is the same id setVariable routes to this setter, so observers of this binding learn
        // which variable changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        Boolean progressVisible = this.progressVisibility;
        Boolean listVisible = this.listVisibility;
        boolean listVal = false;
        // Example: flags 4 after invalidateAll give mask1 4 and mask2 4, so both views update;
        // flags 1 give mask1 1 and mask2 0, so only the root layout changes.
        long mask1 = 5L & flags;
        // safeUnbox turns a null Boolean into false, so an unset variable hides the view.
        boolean progressVal = mask1 != 0L ? ViewDataBinding.safeUnbox(progressVisible) : false;
        long mask2 = flags & 6L;
        if (mask2 != 0L) {
            listVal = ViewDataBinding.safeUnbox(listVisible);
        }
        if (mask1 != 0L) {
            // The progress variable drives the root layout's visibility and the list variable
            // drives the title's.
            ViewBindingAdapters.setVisible(this.rootLayout, progressVal);
        }
        if (mask2 != 0L) {
            ViewBindingAdapters.setVisible(this.title, listVal);
        }
    }

    @Override
    public final void setProgressVisibility(Boolean visible) {
        this.progressVisibility = visible;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial all-ones value, counts as pending.
            if (this.pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable fields, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 26 and 15 match the ones the setters notify. Any other id returns false, and a
        // non-Boolean value makes the cast throw.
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
