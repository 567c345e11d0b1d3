/*
 * Binds a TripBadgeDTO (variable 8) to a card holding an icon. Bit 0x1 marks a new badge and 0x2 a
 * full bind; executeBindings then sets the icon resource and the card background color from the
 * badge.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.lorvonix.domain.model.uimodel.TripBadgeDTO;

public final class TripBadgeBinding2 extends TripBadgeBinding {

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps one view id to slot 2 so that view can be located during view mapping.
    sViewsWithIds.put(2131361935, 2);
  }

  public TripBadgeBinding2(Object dataBindingComponent, View view,
      AppCompatImageView imageView, CardView cardView) {
    super(dataBindingComponent, view, imageView, cardView);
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

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Mask 0x3 includes 0x2, so a full bind reapplies the current badge.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 8 is accepted; it is stored, marked with bit 0x1, and a rebind is
    // scheduled. Any other id returns false.
    if (8 == variableId) {
      this.tripBadge = (TripBadgeDTO) variable;
      synchronized (this) {
        dirtyFlags |= 0x1L;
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
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TripBadgeDTO badge = this.tripBadge;
    int backgroundColor = 0;
    int iconRes = 0;

    // With a null badge both values stay 0, so the icon receives resource id 0 and the card
    // receives color 0, which is fully transparent as an ARGB int.
    if ((dirtyFlags & 0x3L) != 0 && badge != null) {
      backgroundColor = badge.getColourCode();
      iconRes = badge.getIcon();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      AppCompatImageView imageView = this.badgeIcon;
      // checkNotNullParameter throws if badgeIcon is null, before either view is updated.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
      imageView.setImageResource(iconRes);
      this.badgeCard.setCardBackgroundColor(backgroundColor);
    }
  }
}
