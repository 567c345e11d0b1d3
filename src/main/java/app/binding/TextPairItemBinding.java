/*
 * Binds a payment header item to a title and a subtitle text view. setVariable with id 8 stores
 * the item and sets bit 1, invalidateAll sets bit 2, and executeBindings updates both texts when
 * either bit is set.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import adapters.TextBindingAdapters;
import app.trip.payment.TripPaymentHeader;

public final class TextPairItemBinding extends TextPairBinding2 {

    /**
     * Starts at zero, so nothing is pending until a variable is set or invalidateAll runs.
     */
    public long dirtyFlags;

    public TextPairItemBinding(final Object o, final View view, final AppCompatTextView appCompatTextView, final AppCompatTextView appCompatTextView2) {
        super(o, view, appCompatTextView, appCompatTextView2);
    }

    @Override
    public final void executeBindings() {
        long n;
        synchronized (this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TripPaymentHeader item = this.item;
        String title = null;
        String string;
        // Mask 0x3 covers the item bit 1 and the full bit 2. The subtitle gets the item's total
        // amount, and the title gets one of two strings chosen by isCurrentPayment. With a null
        // item the flag is false, so the title gets the second string and the subtitle gets null.
        if ((n & 0x3L) != 0x0L) {
            boolean booleanValue;
            if (item != null) {
                title = item.getTotalAmount();
                booleanValue = item.isCurrentPayment();
            }
            else {
                booleanValue = false;
            }
            n |= booleanValue ? 8L : 4L;
            Resources resources;
            int n2;
            // the title label depends on whether this is the current payment
            if (booleanValue) {
                resources = this.titleView.getResources();
                n2 = 2132017955;
            }
            else {
                resources = this.titleView.getResources();
                n2 = 2132017956;
            }
            string = resources.getString(n2);
        }
        else {
            string = null;
        }
        if ((n & 0x3L) != 0x0L) {
            TextBindingAdapters.setText(this.titleView, string);
            TextBindingAdapters.setText(this.subtitleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Other ids return false. A value that is not a payment header fails the cast.
        if (8 == n) {
            item = (TripPaymentHeader) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(8);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
