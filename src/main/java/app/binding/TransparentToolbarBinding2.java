/*
 * Pushes three variables into a TransparentToolbar: a click handler (variable 4, bit 0x1), a
 * back-button flag (variable 22, bit 0x2) and a title (variable 21, bit 0x4). Bit 0x8 marks a full
 * bind. Each setter stores its value, sets its bit, notifies observers and schedules a rebind.
 * executeBindings then reapplies only the toolbar properties whose own bit or the full bit is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.Action;

import com.lorvonix.widget.toolbar.TransparentToolbar;

public final class TransparentToolbarBinding2 extends TransparentToolbarBinding {

  public long dirtyFlags;

  public TransparentToolbarBinding2(Object component, View view,
      TransparentToolbar toolbar) {
    super(component, view, toolbar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The flag is stored in hasBackButton and later unboxed and passed to the toolbar's
   * setToolbarVisibility.
   */
  public final void setToolbarVisibility(Boolean hasBackButton) {
    this.hasBackButton = hasBackButton;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 0x8 replaces pending bits. Masks 0x9, 0xc and 0xa all include 0x8, so every
      // toolbar property is reapplied.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (4 == variableId) {
      this.clickHandler = (Action) variable;
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
    } else if (22 == variableId) {
      setToolbarVisibility((Boolean) variable);
    } else {
      // Any id other than 4, 22 or 21 returns false; id 21 is routed through setTitle.
      if (21 != variableId) {
        return false;
      }
      setTitle((String) variable);
    }
    return true;
  }

  public final void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each variable is read once, so the whole pass uses one snapshot.
    Action stateValue = clickHandler;

    Boolean stateValue2 = hasBackButton;

    String stateValue3 = title;

    // The flag is unboxed only when bit 0x2 or 0x8 is set, and a null flag becomes false. For
    // example, flags 0x8 & 0xa = 0x8, so value1 is the unboxed hasBackButton.
    boolean value1 = (dirtyFlags & 0xaL) != 0 ? ViewDataBinding.safeUnbox(stateValue2) : false;
    // 0x9 is the handler bit or a full bind; 0xc is the title bit or a full bind.
    if ((dirtyFlags & 0x9L) != 0) {
        this.toolbar.setOnBackListener(stateValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.toolbar.setTitle(stateValue3);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.toolbar.setToolbarVisibility(value1);
    }
  }
}
