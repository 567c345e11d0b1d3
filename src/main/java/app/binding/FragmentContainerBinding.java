/*
 * Abstract data-binding base exposing a single FragmentContainerView. It observes no local fields,
 * and a generated subclass supplies the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(Object bindingComponent, View root
            , FragmentContainerView fragmentContainer
            ) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
