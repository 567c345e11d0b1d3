/*
 * A data binding with no bound views: executeBindings only clears the flag word, and setVariable
 * accepts id 25 without keeping the value. invalidateAll sets bit 2, which keeps
 * hasPendingBindings true until the next pass.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import ui.main.MainViewModel;

public final class SimpleBinding2 extends BaseBinding2 {

    public long dirtyFlags;

    public SimpleBinding2(Object bindingComputing, View root, ViewGroup mapBindings)  {
    // BaseBinding2 stores the ViewGroup in its root field.
    super(bindingComputing, root, mapBindings);
}

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
        this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value for id 25 that is not a MainViewModel throws
        // ClassCastException.
        if (25 == variableId) {
            // The view model is type-checked but not kept
            MainViewModel vm = (MainViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
