/*
 * Base binding for a trip detail card. It holds the card's views, a TripViewModel item set through
 * the abstract setItem, and one observable field slot, reserved by the 1 passed to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.widget.button.TextImageButton;
import app.sytavia.TripViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {
    public final TextImageButton actionButton;
    public final ConstraintLayout container;
    public final Group group;
    public TripViewModel mItem;
    public final TextView subtitleText;
    public final AppCompatTextView titleText;
    /** The unread-message badge on the chat button (value_text of layout_ongoing_trip_top_card). */
    public final TextView unreadMessageCount;

    public ItemDetailBinding(Object obj, View view, Group group, AppCompatTextView appCompatTextView, TextImageButton textImageButton, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, 1);
        this.group = group;
        this.titleText = appCompatTextView;
        this.actionButton = textImageButton;
        this.container = constraintLayout;
        this.subtitleText = textView;
        // Looked up by id on the root rather than passed in, so it is null when the inflated
        // layout has no value_text view; callers must check for that before use.
        this.unreadMessageCount = view.findViewById(com.lorvonix.R.id.value_text);
    }

    public abstract void setItem(TripViewModel tripViewModel);
}
