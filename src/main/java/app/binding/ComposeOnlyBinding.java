/*
 * Data binding around a single ComposeView that observes nothing. It accepts every variable
 * without storing it and ignores field changes. invalidateAll sets one dirty bit, and
 * executeBindings only clears that bit and touches no views.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeOnlyBinding extends ComposeViewBinding {

    public long mDirtyFlags;

    public ComposeOnlyBinding(Object _bindingComponent, View _root,
            ComposeView composeView) {
        super(_bindingComponent, _root, composeView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id, so callers never see a variable rejected, yet the
        // value is discarded.
        boolean setVarCondition = true;
        return setVarCondition;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

}
