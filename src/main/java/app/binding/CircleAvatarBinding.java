/*
 * Base binding for avatar rows: it keeps the circular avatar view and the model and progress
 * variables, and leaves setProgress to subclasses so each can mark its own dirty bit and rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.campaign.CampaignInfo;

import com.daltarix.android.library.widget.imageview.CircleImageView;

public abstract class CircleAvatarBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CampaignInfo model;

  public Float progress;

  public abstract void setProgress(Float progress);
  @NonNull
  public final CircleImageView avatar;

  public CircleAvatarBinding(Object _bindingComponent, View _root, CircleImageView avatar) {
    super(_bindingComponent, _root, 0);
    this.avatar = avatar;
  }
}
