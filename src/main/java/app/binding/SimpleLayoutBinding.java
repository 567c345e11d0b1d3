/*
 * Binding with no variables and no observed fields. executeBindings only clears the flag, and
 * invalidateAll sets it to 1 and requests a rebind; hasPendingBindings is true between those two
 * calls. setVariable returns true for any id without storing anything, and onFieldChange never
 * reports a change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleLayoutBinding extends SimpleLayoutBaseBinding {
   /**
    * Maps three view ids to binding slots 1, 2 and 3.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(2131362576, 1);
      viewIds.put(2131362937, 2);
      viewIds.put(2131362437, 3);
   }

   /**
    * The local field count is passed straight through rather than fixed here.
    */
   public SimpleLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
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
      return true;
   }
}
