package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageView image;

  /**
   * The parameters take image before button, which is the reverse of the field order, and both
   * must be non-null.
   */
  public ImageButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.image = image;
    this.button = button;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
