/*
 * Maps the layout's views into slots and tracks with one dirty flag whether a rebind is pending.
 * The layout has no variables or observed fields, so executeBindings only clears the flag, and
 * invalidateAll sets it and asks for a rebind.
 */
package ai.amani.databinding;

import ai.amani.AmaniResources;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * signature_fragment has no variables or expressions: the root takes slot 0 and canvasLL slot 1.
 */
public class SignatureFragmentBindingImpl extends SignatureFragmentBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Only canvasLL needs an id entry; the root fills slot 0 by position, and mapBindings is
        // told there are 2 slots.
        viewIdToIndex.put(AmaniResources.id.canvasLL, 1);
    }

    public SignatureFragmentBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, null, viewIdToIndex));
    }

    private SignatureFragmentBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[1]);
        this.dirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same lock as hasPendingBindings and executeBindings, so the flag is read
            // and written under one monitor.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
