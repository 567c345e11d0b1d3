/*
 * Base binding that holds a LinearLayout container and a PoliciesViewModel and reserves one
 * observable field slot in ViewDataBinding; the binding logic itself lives in concrete subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ui.help.policies.PoliciesViewModel;

public abstract class LinearContainerBinding extends ViewDataBinding {

  public final LinearLayout container;
  public PoliciesViewModel viewModel;

  public LinearContainerBinding(Object dataBindingComponent, View container,
  LinearLayout container0) {
    super(dataBindingComponent, container, 1);
    this.container = container0;
  }
}
