/*
 * Base binding holding a RecyclerView and a DislikesViewModel. It reserves one observable field
 * slot in ViewDataBinding and leaves the binding logic to concrete subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DislikesViewModel;

public abstract class RecyclerContentBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public DislikesViewModel viewModel;

  public RecyclerContentBinding(Object dataBindingComponent, View container,
  RecyclerView recyclerView) {
    super(dataBindingComponent, container, 1);
    this.recyclerView = recyclerView;
  }
}
