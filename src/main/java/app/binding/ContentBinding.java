/*
 * Binds a constraint-layout screen that has no variables. It maps 15 view slots and hands the
 * button, the checkbox, an included bottom sheet, a list and several text views to its base class;
 * after that it only manages a dirty mask. invalidateAll sets the single bit and requests a
 * rebind, and executeBindings clears it without touching any view, so a pending state lasts only
 * until the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bottomsheet.BottomSheetBinding;

public final class ContentBinding extends ListLayoutBaseBinding {
    /**
     * Maps view resource ids to slots 1 to 14 of the array mapBindings returns; slot 0 is the
     * root.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(2131362408, 1);
        VIEW_ID_MAP.put(2131362333, 2);
        VIEW_ID_MAP.put(2131362280, 3);
        VIEW_ID_MAP.put(2131362998, 4);
        VIEW_ID_MAP.put(2131362996, 5);
        VIEW_ID_MAP.put(2131362997, 6);
        VIEW_ID_MAP.put(2131362718, 7);
        VIEW_ID_MAP.put(2131362112, 8);
        VIEW_ID_MAP.put(2131363000, 9);
        VIEW_ID_MAP.put(2131362999, 10);
        VIEW_ID_MAP.put(2131363141, 11);
        VIEW_ID_MAP.put(2131362111, 12);
        VIEW_ID_MAP.put(2131362071, 13);
        VIEW_ID_MAP.put(2131362018, 14);
    }

    public ContentBinding(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 15, null, VIEW_ID_MAP));
    }

    private ContentBinding(DataBindingComponent fVar, View view, Object[] bindings) {
        // Slot 1 is the root view of an included bottom sheet. It is wrapped by
        // BottomSheetBinding.bind when present and passed as null otherwise. The other casts pick
        // the button, checkbox, list and text views by slot.
        super(fVar, view, (AppCompatButton) bindings[14], (AppCompatCheckBox) bindings[13],
                bindings[1] != null ? BottomSheetBinding.bind((View) bindings[1]) : null,
                (RecyclerView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts every id and value without storing anything, so callers always see the variable
        // as set.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A mask of -1 or 1 both count as pending; only executeBindings brings it back to 0.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
