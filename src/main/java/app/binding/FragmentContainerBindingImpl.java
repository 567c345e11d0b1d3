/*
 * Minimal binding for the fragment container layout. It binds no expressions, so its dirty flag
 * only records that invalidateAll was called, and executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.base.FragmentModel;

public final class FragmentContainerBindingImpl extends FragmentContainerBinding {

    /**
     * Starts at 0 and the constructor never invalidates, so hasPendingBindings stays false until
     * invalidateAll sets 0x2.
     */
    public long dirtyFlags;

    public FragmentContainerBindingImpl(Object bindingComponent, View root
, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, fragmentContainer);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 25 returns true and any other id returns false.
        boolean variableSet = false;
        if (25 == variableId) {
            // The layout binds no expression to the view model, so it is only type-checked.
            FragmentModel viewModel = (FragmentModel) variable;
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
