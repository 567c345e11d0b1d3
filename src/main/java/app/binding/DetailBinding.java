/*
 * Fills one revenue row from a PelneLinRevenueItem: amount as title, date as subtitle, total and
 * void amounts formatted through string resources into caption and action. The divider and action
 * are shown only for VOID transactions. Nothing is observed, so only setVariable (bit 1) and
 * invalidateAll (bit 2) schedule a pass, and each pass refreshes all five views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.extensions.ViewBindingAdapters;
import pelnelin.revenue.PelneLinRevenueItem;
import pelnelin.revenue.TransactionType;
import adapters.TextBindingAdapters;

public final class DetailBinding extends TitleSubtitleBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131362312, 6);
  }
  // variables
  public long mDirtyFlags;

  public DetailBinding(Object bindingComponent, View root, View divider, AppCompatTextView title,
      AppCompatTextView subtitle, AppCompatTextView caption, AppCompatTextView action) {
    super(bindingComponent, root, divider, title, subtitle, caption, action);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 2 alone is enough because executeBindings tests only the combined mask 0x3.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 8 is the item; any other id returns false, and a value that is not a
    // PelneLinRevenueItem throws ClassCastException.
    if (8 == variableId) {
      this.mItem = (PelneLinRevenueItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there are no field changes to handle.
    return false;
  }

  @Override
  public final void executeBindings() {
    boolean androidxDatabindingViewDataBindingSafeUnboxItemTransactionTypeVoid = false;
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PelneLinRevenueItem item = mItem;
    String itemAmount = null;
    TransactionType itemTransactionType = null;
    // Either bit triggers the same full refresh; there is no per-view mask.
    long flag = dirtyFlags & 0x3L;
    String itemDate;
    String resourcesGetStringTypeFormatAction;
    String resourcesGetStringTypeFormatCaption;
    if (flag != 0L) {
        String itemTotalAmount;
        String itemVoidAmount;
        // With a null item all texts become null and the VOID test below is false, which hides the
        // divider and the action.
        if (item != null) {
            itemDate = item.getDate();
            itemTransactionType = item.getTransactionType();
            itemAmount = item.getAmount();
            itemTotalAmount = item.getTotalAmount();
            itemVoidAmount = item.getVoidAmount();
        } else {
            itemDate = null;
            itemAmount = null;
            itemTotalAmount = null;
            itemVoidAmount = null;
        }
        // Example: a VOID item with void amount "5.00" shows the divider and an action text
        // formatted from "5.00"; any other type hides both.
        androidxDatabindingViewDataBindingSafeUnboxItemTransactionTypeVoid = itemTransactionType == TransactionType.VOID;
        // The resources are taken from the target views themselves, so formatting needs no context
        // from the caller.
        resourcesGetStringTypeFormatCaption = this.caption.getResources().getString(2132018069, itemTotalAmount);
        resourcesGetStringTypeFormatAction = this.action.getResources().getString(2132018071, itemVoidAmount);
    } else {
        resourcesGetStringTypeFormatCaption = null;
        itemDate = null;
        resourcesGetStringTypeFormatAction = null;
    }
    if (flag != 0L) {
        ViewBindingAdapters.setVisible(this.divider, androidxDatabindingViewDataBindingSafeUnboxItemTransactionTypeVoid);
        TextBindingAdapters.setText(this.title, itemAmount);
        TextBindingAdapters.setText(this.subtitle, itemDate);
        TextBindingAdapters.setText(this.caption, resourcesGetStringTypeFormatCaption);
        TextBindingAdapters.setText(this.action, resourcesGetStringTypeFormatAction);
        ViewBindingAdapters.setVisible(this.action, androidxDatabindingViewDataBindingSafeUnboxItemTransactionTypeVoid);
    }
  }
}
