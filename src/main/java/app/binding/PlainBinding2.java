/*
 * Abstract binding base that passes its component, root view and observed-field count straight to
 * the parent.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding2 extends ViewDataBinding {
   public PlainBinding2(Object bindingComponent, View view, int numField) {
      super(bindingComponent, view, numField);
   }
}
