/*
 * Data binding for a row with a back button, a title, a content container, a switch and a switch
 * label, all handed to the base constructor. It binds no values: bit 1 from invalidateAll only
 * marks a pass as pending, executeBindings clears it, and no observable field is watched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchRowBinding extends SwitchRowBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Five view ids mapped to slots 1 to 5 of a bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362083, 1);
        sViewsWithIds.put(2131362523, 2);
        sViewsWithIds.put(2131363066, 3);
        sViewsWithIds.put(2131363068, 4);
        sViewsWithIds.put(2131363067, 5);
    }

    public long dirtyFlags;

    public SwitchRowBinding(Object bindingComponent, View root, ImageButton backButton, TextView title,
            LinearLayout content, SwitchCompat switchView, TextView switchText) {
        super(bindingComponent, root, backButton, title, content, switchView, switchText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and dropped, so setVariable never reports an unknown
        // variable.
        return true;
    }
}
