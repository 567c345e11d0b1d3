/*
 * Binds the kus_bottomsheet_end_chat layout, exposing its title, divider, two buttons, progress
 * bar and root as fields. An instance comes from bind, reached directly or through inflate. bind
 * checks each child in turn and, if any is missing, throws with that view's resource name instead
 * of returning.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranebex.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KusBottomsheetEndChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetDivider;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button endChat;

  /**
   * Same object as rootView, since bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout endChatBottomsheet;

  @NonNull
  public final ProgressBar loadingSpinner;

  private KusBottomsheetEndChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetDivider, @NonNull TextView bottomSheetTitle,
      @NonNull Button cancel, @NonNull Button endChat,
      @NonNull ConstraintLayout endChatBottomsheet, @NonNull ProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.bottomSheetDivider = bottomSheetDivider;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancel = cancel;
    this.endChat = endChat;
    this.endChatBottomsheet = endChatBottomsheet;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusBottomsheetEndChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so the root is added at most once, by addView here. A
   * null parent with attachToParent true fails on that call.
   */
  @NonNull
  public static KusBottomsheetEndChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kus_bottomsheet_end_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusBottomsheetEndChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetDivider;
      // findChildViewById returns a type inferred from the variable, so a view with this id but
      // another class fails with ClassCastException here rather than with the missing-view error.
      View bottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDivider == null) {
        break missingId;
      }

      id = R.id.bottomSheetTitle;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.endChat;
      Button endChat = ViewBindings.findChildViewById(rootView, id);
      if (endChat == null) {
        break missingId;
      }

      // Cast from the root, so a root that is not a ConstraintLayout fails with ClassCastException
      // before loading_spinner is checked.
      ConstraintLayout endChatBottomsheet = (ConstraintLayout) rootView;

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      return new KusBottomsheetEndChatBinding((ConstraintLayout) rootView, bottomSheetDivider,
          bottomSheetTitle, cancel, endChat, endChatBottomsheet, loadingSpinner);
    }
    // Reached only by a break, with id holding the last id assigned. For example, a missing
    // endChat gives a message naming the endChat resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
