package com.dranebex.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the attachment block included as attachmentLayout in both chat message items. The including layout looks the view up itself and wraps it here; nothing reads
 * a child of it through this binding, so it keeps only the root.
 */
public final class KusItemChatAttachmentBinding implements ViewBinding {
  private final View rootView;

  private KusItemChatAttachmentBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KusItemChatAttachmentBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    return new KusItemChatAttachmentBinding(view);
  }
}
