/*
 * Abstract binding that holds a single ComposeView and declares no observed local fields;
 * subclasses supply the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding2 extends ViewDataBinding {
   public final ComposeView composeView;

   public ComposeBinding2(Object bindingComponent, View root, ComposeView composeView) {
      super(bindingComponent, root, 0);
      this.composeView = composeView;
   }
}
