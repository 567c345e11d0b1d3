package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the item_trip_badge binding (ContainerBinding): holds the layout's root container. No
 * field is observed, so the local field count is 0.
 */
public abstract class BaseContainerBinding extends ViewDataBinding {
    public final ViewGroup container;

    protected BaseContainerBinding(Object bindingComponent, View root, ViewGroup container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
