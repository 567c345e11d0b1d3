/*
 * Abstract data binding for a title, a button and left and right cards, with a
 * PreferencesViewModel variable for a subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.hilt.fragment.PreferencesViewModel;

public abstract class CardPairBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CardView leftCard;

  @NonNull
  public final CardView rightCard;

  @NonNull
  public final AppCompatTextView titleText;

  public PreferencesViewModel viewModel;

  public CardPairBinding(Object _bindingComponent, View _root,
      AppCompatButton button, CardView leftCard, CardView rightCard, AppCompatTextView titleText) {
    // Reserves seven slots for the observable registrations a concrete subclass may make.
    super(_bindingComponent, _root, 7);
    this.button = button;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.titleText = titleText;
  }
}
