/*
 * Binds the achievement dialog's views. inflate builds the layout and hands its root to bind,
 * which requires four views by id and then calls the constructor; the constructor also fills two
 * alias fields and two unchecked lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * Plain view binding of the loyalty achievement dialog (layout dialog_loyalty_achievement): the
 * degree icon and name, and the loyalty and home buttons.
 */
public final class LoyaltyDegreeAchievementBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView loyaltyIconTv;
    public final TextView loyaltyLevelTv;
    public final Button loyaltyButton;
    public final Button homeButton;
    /** The degree icon and name under the names the achievement handler uses, and its background and text. */
    public final ImageView badgeImageView;
    public final TextView titleTextView;
    /**
     * This field and descriptionTextView are looked up in the constructor with no null check, so
     * each is null when the inflated layout lacks that id.
     */
    public final ImageView backgroundImageView;
    public final TextView descriptionTextView;

    /**
     * Public, so callers can pass views directly; only bind checks that the four passed views are
     * non-null.
     */
    public LoyaltyDegreeAchievementBinding(ConstraintLayout rootView, ImageView loyaltyIconTv, TextView loyaltyLevelTv,
                                           Button loyaltyButton, Button homeButton) {
        this.rootView = rootView;
        this.loyaltyIconTv = loyaltyIconTv;
        this.loyaltyLevelTv = loyaltyLevelTv;
        this.loyaltyButton = loyaltyButton;
        this.homeButton = homeButton;
        // The aliases share the view objects of loyaltyIconTv and loyaltyLevelTv, so a change made
        // through either name reaches the same view.
        this.badgeImageView = loyaltyIconTv;
        this.titleTextView = loyaltyLevelTv;
        this.backgroundImageView = rootView.findViewById(R.id.backgroundImageView);
        this.descriptionTextView = rootView.findViewById(R.id.descriptionTextView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoyaltyDegreeAchievementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so that bind gets the dialog's own root.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_loyalty_achievement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing view is named in the exception.
     */
    public static LoyaltyDegreeAchievementBinding bind(View rootView) {
        // Each nested check sets id before its lookup, so a failure leaves id at that view. For
        // example, with homeButton missing, the first three views are found and the message names
        // R.id.homeButton.
        int id = R.id.loyaltyIconTv;
        ImageView loyaltyIconTv = ViewBindings.findChildViewById(rootView, id);
        if (loyaltyIconTv != null) {
            id = R.id.loyaltyLevelTv;
            TextView loyaltyLevelTv = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyLevelTv != null) {
                id = R.id.loyaltyButton;
                Button loyaltyButton = ViewBindings.findChildViewById(rootView, id);
                if (loyaltyButton != null) {
                    id = R.id.homeButton;
                    Button homeButton = ViewBindings.findChildViewById(rootView, id);
                    if (homeButton != null) {
                        // The cast requires the layout root to be a ConstraintLayout.
                        return new LoyaltyDegreeAchievementBinding((ConstraintLayout) rootView, loyaltyIconTv, loyaltyLevelTv,
                                loyaltyButton, homeButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
