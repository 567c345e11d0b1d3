package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.trip.payment.TripPaymentHeader;

/**
 * Base for a title and subtitle pair bound from a TripPaymentHeader.
 */
public abstract class TextPairBinding2 extends ViewDataBinding {

    public static final int NONE = 0;

    @Nullable
    public TripPaymentHeader item;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    public TextPairBinding2(final Object o, final View view, final AppCompatTextView titleView, final AppCompatTextView subtitleView) {
        // Zero observable slots: the item is only applied through setVariable.
        super(o, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
