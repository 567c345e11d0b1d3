/*
 * Binding for a layout whose only view is a fragment container. It accepts a TripViewModel
 * variable but no view depends on it, so a binding pass only clears the dirty flags.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.trip3.TripViewModel;

public final class FragmentHostBinding extends FragmentContainerBinding2 {

    public FragmentHostBinding(Object bindingComponent, View root, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, fragmentContainer);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @android.annotation.SuppressLint("RestrictedApi") Object variable)  {
        boolean variableSet = true;
        // Returns true for id 25 and false for any other id. The cast throws ClassCastException if
        // a non-null value is not a TripViewModel.
        if (25 == variableId) {
            TripViewModel viewModel = (TripViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on any variable, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
