/*
 * Binding for a layout with a back image and title text that has no variables or observed data.
 * Its dirty flag only marks that a pass is pending, and executeBindings just clears it, writing
 * nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvonix.R;

public final class ImageTextBinding extends BaseImageTextBinding {

    /**
     * Registers buttonBack and toolbarTitle at slots 1 and 2 so they are found while the views are
     * mapped.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.buttonBack, 1);
        sViewIds.put(R.id.toolbarTitle, 2);
    }

    /**
     * Holds 0 or 1: invalidateAll sets 1 and executeBindings resets it to 0.
     */
    public long mDirtyFlags;

    public ImageTextBinding(Object _bindingComponent, View _root, ImageView imageView, TextView textView,
                            ConstraintLayout layout) {
        super(_bindingComponent, _root, imageView, textView, layout);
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
            // Bit 1 keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any variable id without storing it.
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
