package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout_open_taximeter binding (SimpleLayoutBinding). The layout binds no variable and
 * hands no view to the binding, so the base only passes its arguments on.
 */
public abstract class SimpleLayoutBaseBinding extends ViewDataBinding {

    protected SimpleLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
