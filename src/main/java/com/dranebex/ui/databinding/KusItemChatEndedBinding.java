/*
 * Wraps the root of the ended-conversation row so it is created the same way as the other item
 * bindings; with no child lookups, bind accepts any LinearLayout.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranebex.ui.R;

/**
 * Root of kus_item_chat_ended. The row shows a fixed notice, so it binds no child view.
 */
public final class KusItemChatEndedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private KusItemChatEndedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemChatEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemChatEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated row and not the parent.
    View root = inflater.inflate(R.layout.kus_item_chat_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemChatEndedBinding bind(@NonNull View rootView) {
    // The parameter is marked non-null, but a Java caller can still pass null; this check fails at
    // once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new KusItemChatEndedBinding((LinearLayout) rootView);
  }
}
