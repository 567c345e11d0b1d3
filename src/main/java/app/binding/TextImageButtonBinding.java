package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvonix.widget.button.TextImageButton;

/**
 * This class only holds views, and nothing is observed or rebound.
 */
public final class TextImageButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextImageButton actionButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView label;

  /**
   * The parameter order differs from the field order. Callers pass root, confirmButton,
   * actionButton and label.
   */
  public TextImageButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull TextImageButton actionButton,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.actionButton = actionButton;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
