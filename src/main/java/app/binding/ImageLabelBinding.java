package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the row's icon and label views; both are required and fixed at construction.
 */
public final class ImageLabelBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  public ImageLabelBinding(@NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label) {
    this.icon = icon;
    this.label = label;
  }

}
