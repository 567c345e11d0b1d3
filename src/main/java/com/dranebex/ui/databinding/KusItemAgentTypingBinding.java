/*
 * View binding for this list item layout, exposing its dot indicator and avatar views. inflate
 * builds the view tree and passes it to bind. bind resolves both children by id and throws before
 * building the binding if either is missing, so its public fields are never null.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.ui.customviews.KusAvatarView;
import com.dranebex.ui.ui.customviews.KusDotIndicatorView;
import com.dranebex.ui.R;

/**
 * Typed handles to the views of kus_item_agent_typing.
 */
public final class KusItemAgentTypingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KusDotIndicatorView dotIndicator;

  @NonNull
  public final KusAvatarView kusTypingAvatar;

  /**
   * Kept private, so instances come only from bind, after both views have been found.
   */
  private KusItemAgentTypingBinding(@NonNull LinearLayout rootView, @NonNull KusDotIndicatorView dotIndicator, @NonNull KusAvatarView kusTypingAvatar) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.kusTypingAvatar = kusTypingAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemAgentTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemAgentTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens separately, so bind always receives
    // the item root and not the parent.
    View root = inflater.inflate(R.layout.kus_item_agent_typing, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemAgentTypingBinding bind(@NonNull View rootView) {
    // Views are looked up in field order; the first missing one is reported.
    int id;
    // After a break, id tells which lookup failed: dot_indicator if the first view is missing,
    // kus_typing_avatar if only the second is.
    missingId: {
      id = R.id.dot_indicator;
      KusDotIndicatorView dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      // The avatar is searched only after the dot indicator has been found.
      id = R.id.kus_typing_avatar;
      KusAvatarView kusTypingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (kusTypingAvatar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the field type; a different root type throws
      // ClassCastException.
      return new KusItemAgentTypingBinding((LinearLayout) rootView, dotIndicator, kusTypingAvatar);
    }
    // The resource name, not the raw number, goes into the message, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
