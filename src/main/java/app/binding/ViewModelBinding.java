/*
 * Base for bindings driven by a TripViewModel. It holds the model in a public field and requires
 * subclasses to define setViewModel, which ButtonGroupBinding also uses to mark itself dirty and
 * request a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.sytavia.TripViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {


    public ViewModelBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }

    public abstract void setViewModel(TripViewModel viewModel);
    public TripViewModel viewModel;
}
