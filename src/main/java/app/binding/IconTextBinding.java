package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvonix.R;

/**
 * Field holder for an icon row with a label. It registers no observable fields.
 */
public abstract class IconTextBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }

  /**
   * The container View
   */
  public final ConstraintLayout container;

  /**
   * ImageView for icon
   */
  public final ImageView icon;

  /**
   * Title
   */
  public final TextView label;

  /**
   * The parameter order (icon, label, container) differs from the field order.
   */
  public IconTextBinding(Object _bindingComponent, View _root, ImageView icon, TextView label,
      ConstraintLayout container) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.label = label;
    this.container = container;
  }

  /**
   * Inflates icon_text against the parent (for its layout params) and adds the view to it only
   * when attachToParent is true.
   */
  public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new IconTextBindingImpl(null, root);
  }
}
