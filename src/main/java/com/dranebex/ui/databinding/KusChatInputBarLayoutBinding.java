/*
 * Binds the kus_chat_input_bar_layout layout: a text field, an attachment image, a thumbnail list
 * and a FrameLayout with id btnSendMessage, all under a LinearLayout root. Callers inflate through
 * inflate or pass an existing root to bind. Either way, bind resolves all four children or throws,
 * so every field of a built instance is set.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dranebex.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KusChatInputBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view carrying this id must be a FrameLayout or a subclass, or
   * bind fails on the assignment.
   */
  @NonNull
  public final FrameLayout btnSendMessage;

  @NonNull
  public final EditText etTypeMessage;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final RecyclerView rvThumbnailAttachment;

  private KusChatInputBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnSendMessage, @NonNull EditText etTypeMessage,
      @NonNull ImageView ivAttachment, @NonNull RecyclerView rvThumbnailAttachment) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.etTypeMessage = etTypeMessage;
    this.ivAttachment = ivAttachment;
    this.rvThumbnailAttachment = rvThumbnailAttachment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusChatInputBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then calls addView only when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static KusChatInputBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kus_chat_input_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusChatInputBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump straight to the error path below while id
    // keeps the failed lookup's value.
    missingId: {
      id = R.id.btnSendMessage;
      FrameLayout btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.etTypeMessage;
      EditText etTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (etTypeMessage == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.rvThumbnailAttachment;
      RecyclerView rvThumbnailAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnailAttachment == null) {
        break missingId;
      }

      return new KusChatInputBarLayoutBinding((LinearLayout) rootView, btnSendMessage, etTypeMessage,
          ivAttachment, rvThumbnailAttachment);
    }
    // Example: if etTypeMessage is found but ivAttachment is not, id is R.id.ivAttachment here and
    // its full resource name ends the message. rvThumbnailAttachment is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
