/*
 * View binding for a call-centre dialog with a confirm button, an image-and-text action button and
 * a label. inflate creates the layout and hands the root to bind. bind looks up the three views in
 * a fixed order and stops at the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvonix.widget.button.TextImageButton;

public final class TextImageButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextImageButton actionButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView label;

  /** The call centre sheet's names: the contact button is actionButton, the cash payment button confirmButton. */
  @NonNull
  public final TextImageButton buttonContactCallCenter;

  @NonNull
  public final AppCompatButton buttonCashPayment;

  public TextImageButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull TextImageButton actionButton,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.actionButton = actionButton;
    this.label = label;
    this.buttonContactCallCenter = actionButton;
    this.buttonCashPayment = confirmButton;
  }

  @NonNull
  public static TextImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by hand when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_call_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_call_center layout. The first missing view is named in the exception.
   */
  @NonNull
  public static TextImageButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a break leaves it on the view that failed. Example: if
    // confirmButton is found but actionButton is not, the message carries the resource name of
    // R.id.actionButton, and label is never looked up.
    missingId: {
      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.actionButton;
      TextImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // Reached only when all three views were found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new TextImageButtonBinding((ConstraintLayout) rootView, confirmButton, actionButton, label);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
