/*
 * Abstract binding base that holds a nullable view model together with two buttons, a card and two
 * text views of a card layout, and leaves the binding logic to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.nexttrip.NextTripViewModel;

public abstract class CardActionsBinding extends ViewDataBinding {
    @Nullable
    public NextTripViewModel model;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final CardView card;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView bodyView;

    public CardActionsBinding(final Object o, final View view, final AppCompatButton primaryButton, final CardView card, final AppCompatButton secondaryButton, final TextView titleView, final TextView bodyView) {
        // The superclass is told of four observable local fields, which are the slots a subclass
        // can register observables in.
        super(o, view, 4);
        this.primaryButton = primaryButton;
        this.card = card;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }
}
