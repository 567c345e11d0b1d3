/*
 * View binding for a preview image above an upload button. inflate creates the layout and passes
 * its root to bind, which looks up both children by id and builds the binding.
 * uploadDocumentButton and button hold the same view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

  /** The document preview's name for its button. */
  @NonNull
  public final AppCompatButton uploadDocumentButton;

  public ImageButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.image = image;
    this.button = button;
    this.uploadDocumentButton = button;
  }

  /** Inflates image_button: the preview image above the upload button. */
  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply the layout params.
    // The root is added by hand only when asked, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(com.lorvonix.R.layout.image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonBinding bind(@NonNull View rootView) {
    ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.lorvonix.R.id.previewImage);
    AppCompatButton button = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.lorvonix.R.id.uploadDocumentButton);
    // If either view is missing, bind throws at once. The root must also be a ConstraintLayout, or
    // the cast below fails.
    if (image == null || button == null) {
      throw new NullPointerException("Missing required view in image_button");
    }
    return new ImageButtonBinding((ConstraintLayout) rootView, image, button);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
