/*
 * Binds the kus_bottomsheet_mll layout, whose LinearLayout root holds back and close images, a
 * title and the rv_mll list. inflate produces the root and hands it to bind, which looks up the
 * four children in order and stops at the first one missing.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dranebex.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KusBottomsheetMllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rvMll;

  @NonNull
  public final TextView title;

  private KusBottomsheetMllBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull RecyclerView rvMll, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.rvMll = rvMll;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusBottomsheetMllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and is not added
   * anywhere.
   */
  @NonNull
  public static KusBottomsheetMllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kus_bottomsheet_mll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusBottomsheetMllBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still set to that lookup's
    // id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rv_mll;
      RecyclerView rvMll = ViewBindings.findChildViewById(rootView, id);
      if (rvMll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException at this point.
      return new KusBottomsheetMllBinding((LinearLayout) rootView, back, close, rvMll, title);
    }
    // Example: with back present but close absent, id is R.id.close and the exception names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
