/*
 * Wraps one inflated trip offer item. inflate turns the layout into views and hands the root to
 * bind, which looks up each required child by id and either builds the binding or throws. getRoot
 * returns that root, which bind has cast to FrameLayout, and the child views are public fields for
 * whoever fills the item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * Binding of item_trip_offer, one offer of TripRequestFragment's list (TripOffersAdapter): the card with pickup,
 * destination and the accept / reject buttons, and the expired text with its clear button.
 */
public final class ItemTripOfferBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, unlike the child views, which are public fields.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CardView offerCard;
    @NonNull
    public final TextView offerTitle;
    @NonNull
    public final TextView offerSubtitle;
    @NonNull
    public final Button buttonReject;
    @NonNull
    public final Button buttonAccept;
    @NonNull
    public final TextView offerExpiredText;
    @NonNull
    public final Button buttonClearInvalidOffers;

    private ItemTripOfferBinding(@NonNull FrameLayout rootView, @NonNull CardView offerCard, @NonNull TextView offerTitle, @NonNull TextView offerSubtitle, @NonNull Button buttonReject, @NonNull Button buttonAccept, @NonNull TextView offerExpiredText, @NonNull Button buttonClearInvalidOffers) {
        this.rootView = rootView;
        this.offerCard = offerCard;
        this.offerTitle = offerTitle;
        this.offerSubtitle = offerSubtitle;
        this.buttonReject = buttonReject;
        this.buttonAccept = buttonAccept;
        this.offerExpiredText = offerExpiredText;
        this.buttonClearInvalidOffers = buttonClearInvalidOffers;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTripOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterwards, so bind receives
        // the layout's own root rather than the parent. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.item_trip_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated item_trip_offer layout. The first missing view is named in the exception.
     */
    @NonNull
    public static ItemTripOfferBinding bind(@NonNull View rootView) {
        // id records the resource id being looked up. A break out of the block leaves it at the id
        // that failed, for the exception below.
        int id;
        missingId: {
            id = R.id.offerCard;
            // Lookups run in field order; that order only decides which absent view the exception
            // names when several are missing.
            CardView offerCard = ViewBindings.findChildViewById(rootView, id);
            if (offerCard == null) {
                break missingId;
            }
            id = R.id.offerTitle;
            TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
            if (offerTitle == null) {
                break missingId;
            }
            id = R.id.offerSubtitle;
            TextView offerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (offerSubtitle == null) {
                break missingId;
            }
            id = R.id.buttonReject;
            Button buttonReject = ViewBindings.findChildViewById(rootView, id);
            if (buttonReject == null) {
                break missingId;
            }
            id = R.id.buttonAccept;
            Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
            if (buttonAccept == null) {
                break missingId;
            }
            id = R.id.offerExpiredText;
            TextView offerExpiredText = ViewBindings.findChildViewById(rootView, id);
            if (offerExpiredText == null) {
                break missingId;
            }
            id = R.id.buttonClearInvalidOffers;
            Button buttonClearInvalidOffers = ViewBindings.findChildViewById(rootView, id);
            if (buttonClearInvalidOffers == null) {
                break missingId;
            }
            // Reached only when all seven lookups returned views. The cast throws
            // ClassCastException if the item's root is not a FrameLayout.
            return new ItemTripOfferBinding((FrameLayout) rootView, offerCard, offerTitle, offerSubtitle, buttonReject, buttonAccept, offerExpiredText, buttonClearInvalidOffers);
        }
        // Reached only by a break, and the message appends the full resource name of id. For
        // example, with buttonAccept missing, offerCard through buttonReject are found, id stays
        // R.id.buttonAccept, and that is the name reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
