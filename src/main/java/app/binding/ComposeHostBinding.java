/*
 * Binding for a Compose host view that has no variables or observed fields. executeBindings only
 * clears the flag, and invalidateAll sets it to 1 and requests a rebind. hasPendingBindings is
 * true between those two calls.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeHostBinding extends ComposeBinding {
   public long dirtyFlags;

   public ComposeHostBinding(Object bindingComponent, View root, ComposeView composeView) {
      super(bindingComponent, root, composeView);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for every id without storing anything, so any variable set on this binding is
      // reported as handled.
      return true;
   }
}
