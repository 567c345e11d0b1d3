/*
 * Abstract base binding that holds one action button and a CardModel variable whose setter each
 * subclass supplies; the constructor passes the button to EvneVoBottomBinding's constructor, with
 * the count 3, and also keeps it in its own field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import evnevo.CardModel;

public abstract class ActionBindingBase extends EvneVoBottomBinding {

    public CardModel cardModel;

    public final AppCompatButton actionButton;

    public abstract void setCardModel(CardModel cardModel);

    public ActionBindingBase(final Object bindingComponent, final View view,
            final AppCompatButton actionButton) {
        super(bindingComponent, view, 3, actionButton);
        this.actionButton = actionButton;
    }
}
