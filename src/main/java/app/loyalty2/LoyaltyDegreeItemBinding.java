/*
 * Gives direct references to the views of one loyalty degree row, so callers need no repeated
 * lookups. inflate builds the row layout, attaches it to the parent if asked, and hands the root
 * to bind. bind looks up each of the seven required children by id in a fixed order and groups the
 * three progress views into a Header. It either returns a binding with every view found or throws,
 * so the fields of a returned binding are never null.
 */
package app.loyalty2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * Plain view binding of one loyalty degree row (layout item_loyalty_degree): the progress column in
 * headerBinding, the badge, the two texts and the action icon.
 */
public final class LoyaltyDegreeItemBinding implements ViewBinding {

    /**
     * The progress column at the start of the row: the line from the row above, the connecting
     * line and the bar towards the next degree.
     */
    public static final class Header {
        public final ProgressBar indicatorTopLineView;
        public final View lineView;
        public final ProgressBar progressBar;

        /**
         * Only stores the references; bind calls it solely with views it has already found.
         */
        public Header(ProgressBar indicatorTopLineView, View lineView, ProgressBar progressBar) {
            this.indicatorTopLineView = indicatorTopLineView;
            this.lineView = lineView;
            this.progressBar = progressBar;
        }
    }

    /**
     * Cast from the inflated root in bind, so the layout's root must be a ConstraintLayout or bind
     * throws ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final Header headerBinding;
    public final ImageView badgeImageView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView actionIconView;

    /**
     * Keeps the views as given; bind passes only non-null lookups.
     */
    public LoyaltyDegreeItemBinding(ConstraintLayout rootView, Header headerBinding, ImageView badgeImageView,
                                    TextView subtitleView, TextView titleView, ImageView actionIconView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.badgeImageView = badgeImageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.actionIconView = actionIconView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The row's own root view, which is what a parent or list adapter adds to its hierarchy.
        return rootView;
    }

    public static LoyaltyDegreeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the parent supply layout params, and makes inflate return the
        // row root rather than the parent.
        View root = inflater.inflate(R.layout.item_loyalty_degree, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing view is named in the exception.
     */
    public static LoyaltyDegreeItemBinding bind(View rootView) {
        // id is reassigned before every lookup, so when one fails it still holds that view's id;
        // for example, with a missing subtitle, id is R.id.subtitleView at the throw.
        int id = R.id.indicatorTopLineView;
        // findChildViewById searches the root's descendants and returns null when no view has the
        // id.
        ProgressBar indicatorTopLineView = ViewBindings.findChildViewById(rootView, id);
        if (indicatorTopLineView != null) {
            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.badgeImageView;
                    ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
                    if (badgeImageView != null) {
                        id = R.id.subtitleView;
                        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleView != null) {
                            id = R.id.titleView;
                            TextView titleView = ViewBindings.findChildViewById(rootView, id);
                            if (titleView != null) {
                                id = R.id.actionIconView;
                                ImageView actionIconView = ViewBindings.findChildViewById(rootView, id);
                                if (actionIconView != null) {
                                    // Reached only after all seven lookups succeed.
                                    return new LoyaltyDegreeItemBinding((ConstraintLayout) rootView,
                                            new Header(indicatorTopLineView, lineView, progressBar),
                                            badgeImageView, subtitleView, titleView, actionIconView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; getResourceName turns the held id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
