/*
 * Binds the row shown for a deleted conversation. inflate builds the layout, and bind checks that
 * its single button exists before handing out a binding through which the caller can wire
 * btnNewConversation.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.R;

/**
 * Typed handles to the views of kus_item_chat_deleted.
 */
public final class KusItemChatDeletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNewConversation;

  private KusItemChatDeletedBinding(@NonNull LinearLayout rootView, @NonNull Button btnNewConversation) {
    this.rootView = rootView;
    this.btnNewConversation = btnNewConversation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemChatDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemChatDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation, so the returned view is the row's own root; a given
    // parent only lends its layout params.
    View root = inflater.inflate(R.layout.kus_item_chat_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemChatDeletedBinding bind(@NonNull View rootView) {
    // Views are looked up in field order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_new_conversation;
      // This is the only required view; if the layout lacks btn_new_conversation, bind throws
      // instead of returning a binding with a null button.
      Button btnNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnNewConversation == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose outermost view is not a LinearLayout
      // fails here with ClassCastException.
      return new KusItemChatDeletedBinding((LinearLayout) rootView, btnNewConversation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
