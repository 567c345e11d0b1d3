/*
 * Abstract binding base holding a ChangeListener, leaving the local observable slot count to the
 * subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.ChangeListener;

public abstract class PanelBinding
extends ViewDataBinding {
    public static final int NONE = 0;
    public ChangeListener listener;

    public PanelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
