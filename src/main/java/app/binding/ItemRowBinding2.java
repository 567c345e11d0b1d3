package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBindingBase;

/**
 * Holds views directly without data binding, so there are no flags and no rebind. The fields are
 * fixed at construction.
 */
public final class ItemRowBinding2 implements ViewBindingBase {

  /**
   * The root view
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final ConstraintLayout content;

  public final AppCompatTextView label;

  public ItemRowBinding2(ConstraintLayout rootView, AppCompatImageView icon,
      ConstraintLayout content, AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.content = content;
    this.label = label;
  }
}
