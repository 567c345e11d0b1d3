/*
 * Abstract data binding that holds a single LinearLayout container and an mState
 * FenreLioViewModel, with one local observable slot reserved for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.fenrelio.FenreLioViewModel;

public abstract class ListContainerBinding extends ViewDataBinding {

  /**
   * The container View
   */
  public final LinearLayout container;

  public FenreLioViewModel mState;

  public ListContainerBinding(Object _bindingComponent, View _root, LinearLayout container) {
    super(_bindingComponent, _root, 1);
    this.container = container;
  }
}
