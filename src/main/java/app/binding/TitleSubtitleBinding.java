/*
 * Abstract base for a revenue row binding that holds the divider, four text views and the bound
 * PelneLinRevenueItem, with no local observable slots.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import pelnelin.revenue.PelneLinRevenueItem;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }

  public final View divider;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView caption;

  public final AppCompatTextView action;

  public PelneLinRevenueItem mItem;

  public TitleSubtitleBinding(Object _bindingComponent, View _root,
      View divider, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView caption,
      AppCompatTextView action) {
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.action = action;
  }

    /** Inflates item_pelnelin_revenue_list, the row of one soft-POS payment. */
    public static TitleSubtitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the binding registered for that layout, which the declared
        // return type requires to be a TitleSubtitleBinding; with attachToParent true the row is
        // added to parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.lorvonix.R.layout.item_pelnelin_revenue_list, parent, attachToParent);
    }
}
