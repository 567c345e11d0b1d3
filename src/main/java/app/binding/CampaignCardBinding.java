/*
 * Holds the views of one campaign card: an icon, an amount text, a title, a subtitle and top and
 * bottom cards. It also holds the CampaignUIModel variable that a concrete subclass binds into
 * them. Instances come from inflate, which lets DataBindingUtil create the concrete binding for
 * the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.domain.model.uimodel.CampaignUIModel;

public abstract class CampaignCardBinding extends ViewDataBinding {

  /**
   * Zero observable registrations, matching the 0 passed to the super constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView bottomCard;

  public CampaignUIModel campaign;

  /**
   * The views arrive in the order title, subtitle, icon, top card, amount, bottom card, which
   * differs from the field order.
   */
  public CampaignCardBinding(Object _bindingComponent, View _root,
      TextView title, TextView subtitle, AppCompatImageView icon, CardView topCard,
      TextView amountText, CardView bottomCard) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.topCard = topCard;
    this.amountText = amountText;
    this.bottomCard = bottomCard;
  }

  /** Inflates item_campaign_list, the card of one campaign. */
  public static CampaignCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.lorvonix.R.layout.item_campaign_list, parent, attachToParent);
  }
}
