/*
 * Gives typed access to the views of the attachment block. inflate builds the view tree and hands
 * its root to bind, which looks up the five child views by id and throws if any is absent, so a
 * returned binding never holds a null view. Callers then fill the image, the type icon and one of
 * the two name views, and reach the enclosing LinearLayout through getRoot.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.R;

/**
 * Typed handles to the views of kus_item_chat_attachment, the attachment block included as attachmentLayout in both chat message items. It holds a name view for each side; the holders show one.
 */
public final class KusItemChatAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAttachment;

  @NonNull
  public final FrameLayout imageAttachmentLayout;

  @NonNull
  public final ImageView ivAttachmentType;

  @NonNull
  public final TextView tvAttachmentNameOther;

  @NonNull
  public final TextView tvAttachmentNameSelf;

  private KusItemChatAttachmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAttachment, @NonNull FrameLayout imageAttachmentLayout, @NonNull ImageView ivAttachmentType, @NonNull TextView tvAttachmentNameOther, @NonNull TextView tvAttachmentNameSelf) {
    this.rootView = rootView;
    this.imageAttachment = imageAttachment;
    this.imageAttachmentLayout = imageAttachmentLayout;
    this.ivAttachmentType = ivAttachmentType;
    this.tvAttachmentNameOther = tvAttachmentNameOther;
    this.tvAttachmentNameSelf = tvAttachmentNameSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped because nothing supplies layout
    // params; use the three-argument form when the view goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate returns the parent instead of
    // the new root and bind would search the wrong tree. The parent still provides layout params,
    // and the root is added by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.kus_item_chat_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemChatAttachmentBinding bind(@NonNull View rootView) {
    // Views are looked up in field order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.image_attachment;
      ImageView imageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.image_attachment_layout;
      FrameLayout imageAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.iv_attachment_type;
      ImageView ivAttachmentType = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentType == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name_other;
      TextView tvAttachmentNameOther = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentNameOther == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name_self;
      TextView tvAttachmentNameSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentNameSelf == null) {
        break missingId;
      }

      return new KusItemChatAttachmentBinding((LinearLayout) rootView, imageAttachment, imageAttachmentLayout, ivAttachmentType, tvAttachmentNameOther, tvAttachmentNameSelf);
    }
    // id still holds the last id tried, so the message names the view that was missing, for
    // example the iv_attachment_type entry when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
