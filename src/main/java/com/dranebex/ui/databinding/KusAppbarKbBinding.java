package com.dranebex.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the knowledge-base search app bar included as search_toolbar in kus_fragment_kb_root_category. The including layout looks the view up itself and wraps it here; nothing reads
 * a child of it through this binding, so it keeps only the root.
 */
public final class KusAppbarKbBinding implements ViewBinding {
  private final View rootView;

  private KusAppbarKbBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KusAppbarKbBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    return new KusAppbarKbBinding(view);
  }
}
