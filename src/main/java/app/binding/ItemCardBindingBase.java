/*
 * Holds the views of the pre-trip top card that a subclass looks up and passes in, alongside the
 * unread badge that EvneVoTopCardBinding keeps. The subclass does the binding; this class only
 * stores the references.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the pre-trip top card layout: the card root and the views it holds by id. Two
 * local slots, the title and subtitle LiveData.
 */
public abstract class ItemCardBindingBase extends EvneVoTopCardBinding {

    /**
     * Each view field is final and set once in the constructor, so a subclass must pass every view
     * it needs reachable when it constructs the binding.
     */
    public final RecyclerView addressList;
    public final LinearLayout addressRow;
    public final AppCompatImageView avatarImage;
    public final FrameLayout badgeContainer;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView distanceText;
    public final AppCompatTextView durationText;
    public final ConstraintLayout noteLayout;
    public final View separator;
    public final AppCompatTextView tagText;

    protected ItemCardBindingBase(Object bindingComponent, View root, RecyclerView addressList, LinearLayout addressRow,
            AppCompatImageView avatarImage, FrameLayout badgeContainer, CardView cardView, ConstraintLayout contentLayout,
            AppCompatTextView distanceText, AppCompatTextView durationText, ConstraintLayout noteLayout, View separator,
            AppCompatTextView tagText, TextView unreadMessageCount) {
        // The 2 goes on to ViewDataBinding as the local field count, which sizes its table of
        // observed slots. The badge view goes up to EvneVoTopCardBinding, which stores it.
        super(bindingComponent, root, 2, unreadMessageCount);
        this.addressList = addressList;
        this.addressRow = addressRow;
        this.avatarImage = avatarImage;
        this.badgeContainer = badgeContainer;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.noteLayout = noteLayout;
        this.separator = separator;
        this.tagText = tagText;
    }
}
