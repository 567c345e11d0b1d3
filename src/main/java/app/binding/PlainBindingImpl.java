/*
 * A binding with no variables and no observables whose only state is one dirty bit. invalidateAll
 * sets 0x1 and requests a rebind, and executeBindings clears it, so hasPendingBindings reports
 * true only between those two calls.
 */
package app.binding;

import android.view.View;

public final class PlainBindingImpl extends PlainBinding2 {
    public long dirtyFlags = 0L;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered here, so no change is handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public PlainBindingImpl(Object bindingComponent, View view, int numField) {
        super(bindingComponent, view, numField);
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            // reset the dirty state
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

}
