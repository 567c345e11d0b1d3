/*
 * Concrete action sheet binding with no bound variables. It keeps only a dirty flag, so a rebind
 * just clears that flag and no view is ever updated from data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class ActionSheetBinding extends ActionSheetBaseBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    public ActionSheetBinding(Object obj,
                              View root,
                              ImageView leftIcon,
                              ImageView rightIcon,
                              TextView titleView,
                              LinearLayout container,
                              Button actionButton,
                              TextView subtitleView,
                              TextView footerView) {
        super(obj, root, leftIcon, rightIcon, titleView, container, actionButton, subtitleView, footerView);
    }

    static {
        // Keys are view resource ids and values are the slot indices 1 to 8 in the mapped-views
        // array.
        viewsWithIds.put(2131361926, 1);
        viewsWithIds.put(2131363029, 2);
        viewsWithIds.put(2131362160, 3);
        viewsWithIds.put(2131361929, 4);
        viewsWithIds.put(2131361939, 5);
        viewsWithIds.put(2131362855, 6);
        viewsWithIds.put(2131362253, 7);
        viewsWithIds.put(2131362567, 8);
    }

    @Override
    public final void executeBindings() {
        // This reset holds the same monitor that hasPendingBindings and invalidateAll use to read
        // and write the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending. requestRebind then schedules
            // executeBindings, which resets the flag to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing, so setting any variable neither
        // fails nor changes a view.
        return true;
    }
}
