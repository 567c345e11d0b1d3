/*
 * Binds the error screen's description text, image, title and toolbar to final fields, after
 * checking that each one exists under the root. The inflate overloads inflate the layout and pass
 * its root to bind, and bind may also be called directly on an existing view. All four children
 * are required, so any field of a successfully built object is non-null.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dranebex.ui.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class KusFragmentErrorBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final TextView errorDescription;

  public final ImageView errorImage;

  public final TextView errorTitle;

  public final Toolbar toolbar;

  private KusFragmentErrorBinding(CoordinatorLayout rootView, TextView errorDescription,
      ImageView errorImage, TextView errorTitle, Toolbar toolbar) {
    this.rootView = rootView;
    this.errorDescription = errorDescription;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static KusFragmentErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KusFragmentErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the root is added to the
    // parent afterward, which requires a non-null parent.
    View root = inflater.inflate(R.layout.kus_fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KusFragmentErrorBinding bind(View view) {
    // The lookups run in a fixed order, and id is updated before each one. The exception therefore
    // reports the first missing view in this order: error_description, error_image, error_title,
    // toolbar.
    int id = R.id.error_description;
    TextView errorDescription = (TextView) ViewBindings.findChildViewById(view, id);
    if (errorDescription != null) {
      id = R.id.error_image;
      ImageView errorImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (errorImage != null) {
        id = R.id.error_title;
        TextView errorTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (errorTitle != null) {
          id = R.id.toolbar;
          Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
          if (toolbar != null) {
            // The root must be a CoordinatorLayout, or the cast fails.
            return new KusFragmentErrorBinding((CoordinatorLayout) view, errorDescription, errorImage, errorTitle, toolbar);
          }
        }
      }
    }
    // When a lookup misses, the stored id is converted to its resource name for the exception
    // message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
