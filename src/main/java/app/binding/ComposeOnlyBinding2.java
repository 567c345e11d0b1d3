/*
 * Concrete binding for a layout holding only a ComposeView in a frame. It binds no variables and
 * sets no view properties, so its whole lifecycle is setting and clearing one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import com.lorvonix.R;

public final class ComposeOnlyBinding2 extends ComposeFrameBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.compose_view, 1);
    }

    @Override // ViewDataBinding
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flag that invalidateAll set.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Bit 1 is the only flag this binding uses, and it just marks that a pass is pending.
        requestRebind();
    }

    @Override // ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override // ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        // Every variable id is reported as handled and the value is dropped, so setting any
        // variable never fails and never triggers a rebind.
        return true;
    }

    public ComposeOnlyBinding2(Object obj, View view, ComposeView composeView, FrameLayout frameLayout) {
        super(obj, view, composeView, frameLayout);
    }
}
