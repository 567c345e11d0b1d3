/*
 * View binding for the item_row2 layout. inflate always inflates against the parent without
 * attaching, adds the root by hand when asked, and hands it to bind. bind looks up the icon,
 * content and label children in that order and wraps them with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lorvonix.R;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding2 implements ViewBinding {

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

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards still gives the root the parent's layout
    // params while leaving attachment to the flag.
    View root = inflater.inflate(R.layout.item_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing view is named in the exception.
   */
  public static ItemRowBinding2 bind(View rootView) {
    // id is reassigned before each lookup, so when the throw is reached it holds the ID that
    // failed; for example, icon found but content missing reports content.
    int id;
    id = R.id.icon;
    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content != null) {
        id = R.id.label;
        AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
          // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
          return new ItemRowBinding2((ConstraintLayout) rootView, icon, content, label);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
