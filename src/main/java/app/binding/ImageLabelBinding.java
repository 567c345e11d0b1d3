/*
 * Binds the icon and label views of a layout already placed under a given root, and keeps all
 * three for callers.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

public final class ImageLabelBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView textView;

  public ImageLabelBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds text_image_button_layout once it is merged into rootView (TextImageButton inflates it into
   * itself first).
   */
  @NonNull
  public static ImageLabelBinding bind(@NonNull View rootView) {
    // The lookups run in order, icon then label; id is reassigned before each one so the exception
    // names the lookup that failed.
    int id = R.id.icon;
    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        // The root is kept as a plain View with no cast, so any root type is accepted as long as
        // both children exist.
        return new ImageLabelBinding(rootView, icon, textView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

}
