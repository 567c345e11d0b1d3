/*
 * Base type for a data binding that holds an AppToolbar plus three bindable values (back action,
 * title and level), passing zero observable field slots to ViewDataBinding; concrete subclasses
 * must implement the three setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.Action;

import com.lorvonix.widget.toolbar.AppToolbar;

public abstract class AppToolbarBinding extends ViewDataBinding {

  public final AppToolbar toolbar;
  public Action onBackListener;
  public String title;
  public Integer level;

  public AppToolbarBinding(Object dataBindingComponent, View container,
  AppToolbar toolbar) {
    super(dataBindingComponent, container, 0);
    this.toolbar = toolbar;
  }

  public abstract void setOnBackListener(Action onBackListener);

  public abstract void setTitle(String title);

  public abstract void setLevel(Integer level);
}
