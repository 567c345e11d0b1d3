/*
 * View binding for this bottom sheet layout. inflate expands the layout and hands the root to
 * bind, which finds the done button by id and throws if it is absent. A binding that exists
 * therefore always holds a non-null button.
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
 * Typed handles to the views of kus_bottomsheet_csat_confirmation.
 */
public final class KusBottomsheetCsatConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  private KusBottomsheetCsatConfirmationBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusBottomsheetCsatConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusBottomsheetCsatConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives the root the parent's layout params but keeps it
    // detached until addView below.
    View root = inflater.inflate(R.layout.kus_bottomsheet_csat_confirmation, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusBottomsheetCsatConfirmationBinding bind(@NonNull View rootView) {
    // Views are looked up in field order; the first missing one is reported.
    int id;
    // The labeled block lets a failed lookup break out to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new KusBottomsheetCsatConfirmationBinding((LinearLayout) rootView, doneButton);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
