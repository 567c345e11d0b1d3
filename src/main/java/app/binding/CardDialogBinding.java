/*
 * View binding for the card_dialog layout: inflate builds the view tree and bind looks up each
 * required child by id, returning a holder for the card, icon, title, text and two buttons. The
 * lookups run in a fixed order: card, icon, title, text, positive, negative. The first id not
 * found ends the search, and that id is reported by resource name in a NullPointerException. The
 * root is cast to ConstraintLayout, which getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * Binding of card_dialog, used by CardDialog: the views sit in a card, and the buttons have no footer container.
 */
public final class CardDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;

    private CardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card, @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView textView, @NonNull Button positiveButton, @NonNull Button negativeButton) {
        this.rootView = rootView;
        this.card = card;
        this.iconView = iconView;
        this.titleView = titleView;
        this.textView = textView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and does not attach, so the caller places the
        // returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand below. When attachToParent is
        // true, parent must be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.card_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated card_dialog layout. The first missing view is named in the exception.
     */
    @NonNull
    public static CardDialogBinding bind(@NonNull View rootView) {
        // id keeps the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Any failed lookup breaks out of this labelled block straight to the throw after it. Only
        // a full set of six views reaches the return.
        missingId: {
            id = R.id.card;
            // findChildViewById searches below rootView and gives null when no descendant has this
            // id.
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.positiveButton;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }
            id = R.id.negativeButton;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }
            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new CardDialogBinding((ConstraintLayout) rootView, card, iconView, titleView, textView, positiveButton, negativeButton);
        }
        // getResourceName turns the failed id into its package:type/entry form, so the message
        // tells which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
