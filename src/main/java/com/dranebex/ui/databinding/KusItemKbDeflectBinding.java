/*
 * Binds the deflection row of kus_item_kb_deflect: an avatar, the message and follow-up texts, and
 * a RecyclerView for the articles. inflate creates the row, and bind resolves the four child views
 * in field order and throws on the first absent one. A holder then fills the texts and avatar
 * through the fields and gives the list its own adapter and layout manager.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.ui.customviews.KusAvatarView;
import com.dranebex.ui.R;

/**
 * Typed handles to the views of kus_item_kb_deflect.
 */
public final class KusItemKbDeflectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KusAvatarView agentAvatar;

  /**
   * bind only looks this view up and sets no adapter or layout manager, so the list shows nothing
   * until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final TextView tvFollowup;

  @NonNull
  public final TextView tvMessage;

  private KusItemKbDeflectBinding(@NonNull LinearLayout rootView, @NonNull KusAvatarView agentAvatar, @NonNull RecyclerView rvArticles, @NonNull TextView tvFollowup, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.agentAvatar = agentAvatar;
    this.rvArticles = rvArticles;
    this.tvFollowup = tvFollowup;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemKbDeflectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemKbDeflectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the row root even when a parent is given; the
    // parent then only supplies layout params unless attachToParent adds the row to it.
    View root = inflater.inflate(R.layout.kus_item_kb_deflect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemKbDeflectBinding bind(@NonNull View rootView) {
    // Views are looked up in field order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.agent_avatar;
      // The found view is cast to the local's type, so agent_avatar must be a KusAvatarView in the
      // layout; any other view class fails with ClassCastException.
      KusAvatarView agentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (agentAvatar == null) {
        break missingId;
      }

      id = R.id.rv_articles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.tv_followup;
      TextView tvFollowup = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowup == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new KusItemKbDeflectBinding((LinearLayout) rootView, agentAvatar, rvArticles, tvFollowup, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
