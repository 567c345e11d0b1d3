package com.dranebex.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the conversation-list app bar included as motionToolbar in kus_fragment_chat_history. The including layout looks the view up itself and wraps it here; nothing reads
 * a child of it through this binding, so it keeps only the root.
 */
public final class KusAppbarConversationBinding implements ViewBinding {
  private final View rootView;

  private KusAppbarConversationBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KusAppbarConversationBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    return new KusAppbarConversationBinding(view);
  }
}
