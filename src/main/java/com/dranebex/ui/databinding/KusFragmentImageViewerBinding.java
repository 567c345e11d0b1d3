/*
 * Binds the image viewer layout's zoomable image view and its close button to final fields. The
 * inflate overloads produce the root and hand it to bind. bind requires both children and throws
 * with the missing view's resource name when one is absent.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dranebex.ui.R;
import com.dranebex.ui.ui.imageviewer.KusZoomImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class KusFragmentImageViewerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final KusZoomImageView imageView;

  public final ImageView ivClose;

  private KusFragmentImageViewerBinding(RelativeLayout rootView,
      KusZoomImageView imageView, ImageView ivClose) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivClose = ivClose;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static KusFragmentImageViewerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KusFragmentImageViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false during inflation. When attachToParent is true, the explicit addView attaches
    // the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.kus_fragment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KusFragmentImageViewerBinding bind(View view) {
    int id = R.id.image_view;
    // The found view is cast to KusZoomImageView, so the child under image_view must be that type.
    KusZoomImageView imageView = (KusZoomImageView) ViewBindings.findChildViewById(view, id);
    if (imageView != null) {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivClose != null) {
        // Unlike most screens here, this root is a RelativeLayout, and the cast requires it.
        return new KusFragmentImageViewerBinding((RelativeLayout) view, imageView, ivClose);
      }
    }
    // id names whichever required child was looked up last, and so the one that was not found.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
