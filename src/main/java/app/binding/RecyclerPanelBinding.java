/*
 * Binding with no variables for a layout whose text view, frame, RecyclerView and image view are
 * found by id and handed to FrameRecyclerBinding. Its flags only record whether a pass is due:
 * invalidateAll sets 1, and executeBindings clears the flags and writes nothing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding extends FrameRecyclerBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so no field change marks this binding.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any id and stores nothing, so setting a variable changes no view.
        return true;
    }

    static {
        viewsWithIds.put(2131362022, 1);
        viewsWithIds.put(2131363075, 2);
        viewsWithIds.put(2131362758, 3);
        viewsWithIds.put(com.lorvonix.R.id.scrollButton, 4);
    }

    public RecyclerPanelBinding(final DataBindingComponent bindingComponent, final View view) {
        // viewsWithIds places four views at indexes 1 to 4 and the root sits at 0, giving five
        // slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private RecyclerPanelBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (AppCompatTextView) bindings[1], (FrameLayout) bindings[3], (RecyclerView) bindings[2], (ImageView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        // The pass this requests only clears the flag.
        this.invalidateAll();
    }
}
