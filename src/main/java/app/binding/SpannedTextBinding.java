package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvonix.widget.textview.SpannableTextView;

import pelnelin.revenue.PelneLinRevenueHeader;

/**
 * Base binding for a revenue header: a title view and two spannable texts, filled from a
 * PelneLinRevenueHeader.
 */
public abstract class SpannedTextBinding extends ViewDataBinding {

    public final SpannableTextView primaryText;
    public final SpannableTextView secondaryText;
    /**
     * Assigned only once, in the static block below.
     */
    public static final int sVisibleFlag;
    public final TextView titleView;
    public PelneLinRevenueHeader viewModel;

    public SpannedTextBinding(Object bindingComponent, View root
            , TextView titleView
            , SpannableTextView primaryText
            , SpannableTextView secondaryText
            ) {
        // There are no observed field slots; the view model is bound by value.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }


    static {
    sVisibleFlag = 0;
    }

    /** Inflates item_pelnelin_revenue_header, the day header of the soft-POS revenue list. */
    public static SpannedTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.lorvonix.R.layout.item_pelnelin_revenue_header, parent, attachToParent);
    }
}
