/*
 * Gives typed access to the views of the kus_bottomsheet_csat_response layout through one object
 * with a final field per required child. Both inflate methods end in bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves every child once, in a fixed order, and
 * throws on the first one absent, so a returned instance never holds a null field.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dranebex.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KusBottomsheetCsatResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout chatSatisfactionFeedbackBottomsheet;

  @NonNull
  public final Guideline guideHeaderHeight;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final ImageView submit;

  private KusBottomsheetCsatResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull ConstraintLayout chatSatisfactionFeedbackBottomsheet,
      @NonNull Guideline guideHeaderHeight, @NonNull RecyclerView rvQuestions,
      @NonNull ImageView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chatSatisfactionFeedbackBottomsheet = chatSatisfactionFeedbackBottomsheet;
    this.guideHeaderHeight = guideHeaderHeight;
    this.rvQuestions = rvQuestions;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusBottomsheetCsatResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, so parent only supplies layout params, then adds the root
   * itself when asked. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static KusBottomsheetCsatResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kus_bottomsheet_csat_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusBottomsheetCsatResponseBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      ConstraintLayout chatSatisfactionFeedbackBottomsheet = (ConstraintLayout) rootView;

      id = R.id.guide_header_height;
      Guideline guideHeaderHeight = ViewBindings.findChildViewById(rootView, id);
      if (guideHeaderHeight == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.submit;
      ImageView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new KusBottomsheetCsatResponseBinding((ConstraintLayout) rootView, cancel,
          chatSatisfactionFeedbackBottomsheet, guideHeaderHeight, rvQuestions, submit);
    }
    // Example: if cancel is found but guide_header_height is not, id still equals
    // R.id.guide_header_height and the message ends with its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
