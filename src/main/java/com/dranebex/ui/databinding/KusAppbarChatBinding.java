package com.dranebex.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the chat screen app bar included as chat_app_bar in kus_fragment_chat. The including layout looks the view up itself and wraps it here; nothing reads
 * a child of it through this binding, so it keeps only the root.
 */
public final class KusAppbarChatBinding implements ViewBinding {
  private final View rootView;

  private KusAppbarChatBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KusAppbarChatBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    return new KusAppbarChatBinding(view);
  }
}
