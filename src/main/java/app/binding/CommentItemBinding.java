/*
 * Binds one CommentUIModel to a card showing the comment's text and rating. setVariable stores the
 * model and sets bit 1, invalidateAll sets bit 2, and executeBindings copies text and rating into
 * the views when either bit is set. No observables are registered, so later changes inside the
 * model show only after the variable is set again.
 */
package app.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.lorvonix.domain.model.uimodel.CommentUIModel;

import adapters.TextBindingAdapters;

public final class CommentItemBinding extends CommentBaseBinding {

    public long mDirtyFlags;
    public final AppCompatTextView commentText;
    public final AppCompatRatingBar ratingBar;

    public CommentItemBinding(DataBindingComponent component, View bindingRoot) {
        // Zero observer slots: this layout watches no observable fields.
        super(component, bindingRoot, 0);
        mDirtyFlags = -1L;
        // Three slots: the root card, the comment text and the rating bar; there are no includes
        // or id-only views.
        Object[] bindings = mapBindings(component, bindingRoot, 3, null, null);
        ((CardView)bindings[0]).setTag(null);
        this.commentText = (AppCompatTextView)bindings[1];
        this.commentText.setTag(null);
        this.ratingBar = (AppCompatRatingBar)bindings[2];
        this.ratingBar.setTag(null);
        this.setRootTag(bindingRoot);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CommentUIModel model  = this.comment;
        // Bit 1 (model set) and bit 2 (full invalidate) are the only bits in use.
        long maskedFlags = dirtyFlags & 3L;
        int rating;
        String text;
        if (maskedFlags != 0L && model != null) {
            rating = model.getRating();
            text = model.getText();
        } else {
            // With no model, the text is cleared and the rating reset to 0.
            rating = 0;
            text = null;
        }

        if (maskedFlags != 0L) {
            TextBindingAdapters.setText(this.commentText, text);
            RatingBar ratingView = this.ratingBar;
            // The int rating is widened to float, and setRating is skipped when the bar already
            // shows that value.
            float ratingValue = rating;
            if (ratingView.getRating() != ratingValue) {
                ratingView.setRating(ratingValue);
            }
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (8 == variableId) {
            this.comment = (CommentUIModel)value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            notifyPropertyChanged(8);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
