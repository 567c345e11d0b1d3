/*
 * Binds a list screen layout that has no data expressions. The constructor resolves its views once
 * through an id map and hands them to the superclass. After that, the binding cycle tracks only a
 * single dirty bit, which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import bottomsheet.BottomSheetBinding;

public final class ListScreenBinding extends RecyclerBinding2  {

    /**
     * Maps eight view ids to binding slots 1 to 8; slot 0 is the root ConstraintLayout, so
     * mapBindings needs 9 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362407, 1);
        sViewsWithIds.put(2131362332, 2);
        sViewsWithIds.put(2131362995, 3);
        sViewsWithIds.put(2131362994, 4);
        sViewsWithIds.put(2131362717, 5);
        sViewsWithIds.put(2131362993, 6);
        sViewsWithIds.put(2131363140, 7);
        sViewsWithIds.put(2131362017, 8);
    }

    public long mDirtyFlags;

    public ListScreenBinding(DataBindingComponent component, View bindingRoot) {
        this(component, bindingRoot, mapBindings(component, bindingRoot, 9, null, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent component, View bindingRoot, Object[] bindings) {
        // Slot 1 holds a plain view that is wrapped with BottomSheetBinding.bind only when the
        // layout contains it; otherwise null is passed.
        super(component, bindingRoot,
                (AppCompatButton) bindings[8],
                (bindings[1] != null ? BottomSheetBinding.bind((View) bindings[1]) : null),
                (RecyclerView) bindings[5],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);
        mDirtyFlags = -1L;
        AppCompatImageView imageView = (AppCompatImageView) bindings[2];
        View bottomView = (View) bindings[7];
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(bindingRoot);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so running the bindings only clears the pending bit.
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
