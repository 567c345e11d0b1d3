/*
 * Abstract binding that holds only a FragmentContainerView and reserves no observable slots, which
 * is why 0 is passed to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding2 extends ViewDataBinding {

    // views
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    public FragmentContainerBinding2(Object _bindingComponent, View _root,
          androidx.fragment.app.FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
