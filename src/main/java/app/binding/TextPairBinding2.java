/*
 * Abstract binding base for a two-text row showing a payment header item, with a static helper
 * that inflates its layout through DataBindingUtil and returns the generated binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.trip.payment.TripPaymentHeader;

public abstract class TextPairBinding2 extends ViewDataBinding {

    public static final int NONE = 0;

    @Nullable
    public TripPaymentHeader item;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    public TextPairBinding2(final Object o, final View view, final AppCompatTextView titleView, final AppCompatTextView subtitleView) {
        // Zero local fields are declared, so no observable can be registered, and a change inside
        // the item shows only after the item is set again.
        super(o, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** Inflates item_revenue_header, the payment breakdown's header row. */
    @NonNull
    public static TextPairBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.lorvonix.R.layout.item_revenue_header, parent, attachToParent);
    }
}
