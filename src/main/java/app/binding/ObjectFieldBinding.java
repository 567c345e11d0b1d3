/*
 * Abstract base binding that adds one untyped public data field and passes its observable slot
 * count through.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ObjectFieldBinding extends ViewDataBinding {
    public Object data;

    public ObjectFieldBinding(final Object o, final View root, final int localFieldCount) {
        super(o, root, localFieldCount);
    }
}
