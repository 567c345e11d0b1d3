/*
 * Binding for a layout whose only content is a ComposeView. It registers no observables and
 * accepts any variable without storing it. Its single dirty bit only records that invalidateAll
 * asked for a pass, and executeBindings just clears that bit.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeOnlyBinding3 extends ComposeHostBinding2 {
    public long mDirtyFlags;

    public ComposeOnlyBinding3(Object obj, View view, ComposeView composeView) {
        super(obj, view, composeView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Returns true for every id, so setting any variable succeeds and changes nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
