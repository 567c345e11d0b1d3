/*
 * Binds the row of kus_item_kobject_action, which shows an image, a title and a description.
 * inflate produces the row and hands it to bind, which requires all three views before returning a
 * binding whose fields the holder fills.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.R;

/**
 * Typed handles to the views of kus_item_kobject_action.
 */
public final class KusItemKobjectActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDescription;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView actionTitle;

  /**
   * Private so every instance comes from bind, which has already checked that none of the three
   * views is null.
   */
  private KusItemKobjectActionBinding(@NonNull LinearLayout rootView, @NonNull TextView actionDescription, @NonNull ImageView actionImage, @NonNull TextView actionTitle) {
    this.rootView = rootView;
    this.actionDescription = actionDescription;
    this.actionImage = actionImage;
    this.actionTitle = actionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemKobjectActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemKobjectActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so that bind receives it; adding it to the parent afterwards
    // gives the same tree as attaching during inflation.
    View root = inflater.inflate(R.layout.kus_item_kobject_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemKobjectActionBinding bind(@NonNull View rootView) {
    // Views are looked up in field order; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run description, then image, then title; if both action_image and action_title
      // were absent, only action_image would be reported because the block exits at the first
      // null.
      id = R.id.action_description;
      TextView actionDescription = ViewBindings.findChildViewById(rootView, id);
      if (actionDescription == null) {
        break missingId;
      }

      id = R.id.action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      return new KusItemKobjectActionBinding((LinearLayout) rootView, actionDescription, actionImage, actionTitle);
    }
    // getResourceName turns the stored int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
