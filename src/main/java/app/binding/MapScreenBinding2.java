/*
 * Concrete map screen binding that only wires views: mapBindings fills 17 slots from the layout,
 * and nothing is ever bound from data. Its dirty flag only satisfies the pending and rebind
 * contract, and any variable is accepted and ignored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvonix.widget.map.yandex.YandexMapView;

import bottomsheet.BottomSheetBinding;

public final class MapScreenBinding2 extends MapScreenBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Keys are view resource ids and values are slot indices 1 to 16. Slot 0 is the root,
        // which the constructor casts to ConstraintLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362403, 1);
        viewsWithIds.put(2131362110, 2);
        viewsWithIds.put(2131362990, 3);
        viewsWithIds.put(2131362989, 4);
        viewsWithIds.put(2131363187, 5);
        viewsWithIds.put(2131362992, 6);
        viewsWithIds.put(2131362126, 7);
        viewsWithIds.put(2131362250, 8);
        viewsWithIds.put(2131362109, 9);
        viewsWithIds.put(2131363136, 10);
        viewsWithIds.put(2131362716, 11);
        viewsWithIds.put(2131362108, 12);
        viewsWithIds.put(2131363135, 13);
        viewsWithIds.put(2131363007, 14);
        viewsWithIds.put(2131362015, 15);
        viewsWithIds.put(2131362991, 16);
    }

    public MapScreenBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts are passed, so every slot holds a view rather than a child data
        // binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, (ViewDataBinding.IncludedLayouts) null, viewsWithIds));
    }

    // The layout's views are mapped once and shared by the base binding and this one.
    private MapScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve slots go to the base constructor. Slot 1 is wrapped through
        // BottomSheetBinding.bind when present, and null is passed if the layout has no such view.
        super(bindingComponent, root,
                (AppCompatButton) bindings[15],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[2],
                (FloatingActionButton) bindings[8],
                bindings[1] != null ? BottomSheetBinding.bind((View) bindings[1]) : null,
                (RecyclerView) bindings[11],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[14],
                (YandexMapView) bindings[5]);
        AppCompatTextView extraTextView = (AppCompatTextView) bindings[3];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[7];
        View extraView = (View) bindings[13];
        View otherView = (View) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules a rebind, which only clears the flag again.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }
}
