/*
 * Abstract data-binding holder for a layout with a box grid and a linear container, plus a
 * settable menu view model; the parent is told that this binding observes zero fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.menu.MenuViewModel;

import com.daltarix.android.library.widget.gridlayout.BoxGridLayout;

public abstract class GridBinding extends ViewDataBinding {
   @NonNull
   public final BoxGridLayout gridLayout;
   public MenuViewModel viewModel;
   @NonNull
   public final LinearLayout container;

   public GridBinding(
           Object bindingComponent, View view, BoxGridLayout gridLayout, LinearLayout container) {
      super(bindingComponent, view, 0);
      this.gridLayout = gridLayout;
      this.container = container;
   }
}
