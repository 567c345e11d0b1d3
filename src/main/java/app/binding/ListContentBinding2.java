/*
 * Base binding for a refreshable list layout. It keeps the root ConstraintLayout, a
 * SwipeRefreshLayout, an empty-state text view and the list view, plus the WeeklyRevenueViewModel
 * that subclasses such as RefreshListBinding read from.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.revenue.weekly.WeeklyRevenueViewModel;

import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;

public abstract class ListContentBinding2 extends ViewDataBinding {

  public final ConstraintLayout container;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final AppCompatTextView emptyView;
  public final AwareRecyclerView recyclerView;
  public WeeklyRevenueViewModel viewModel;

  /**
   * The container parameter is the binding's root view, while container0 is the ConstraintLayout
   * stored in the field named container; they are separate arguments.
   */
  public ListContentBinding2(Object dataBindingComponent, View container,
      ConstraintLayout container0, SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView emptyView, AwareRecyclerView recyclerView) {
    // The 1 reserves one observable field slot; RefreshListBinding uses slot 0 for the view
    // model's selected label.
    super(dataBindingComponent, container, 1);
    this.container = container0;
      this.swipeRefreshLayout = swipeRefreshLayout;
      this.emptyView = emptyView;
      this.recyclerView = recyclerView;
  }
}
