package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.trip.payment.TripPaymentItem;

/**
 * Base of the payment row binding (item_revenue_list): the divider, the six texts of a
 * TripPaymentItem and the bound item, set through setVariable by the subclass.
 */
public abstract class AbstractPaymentMethodBinding extends ViewDataBinding {

    @Nullable
    public TripPaymentItem item;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView bonusAmountText;
    @NonNull
    public final AppCompatTextView dateTimeText;
    @NonNull
    public final AppCompatTextView paymentTitleText;
    @NonNull
    public final AppCompatTextView paymentTypeText;
    @NonNull
    public final AppCompatTextView tipAmountText;
    @NonNull
    public final AppCompatTextView totalAmountText;

    public AbstractPaymentMethodBinding(Object bindingComponent, View root, View dividerView,
                                        AppCompatTextView bonusAmountText, AppCompatTextView dateTimeText,
                                        AppCompatTextView paymentTitleText, AppCompatTextView paymentTypeText,
                                        AppCompatTextView tipAmountText, AppCompatTextView totalAmountText) {
        // No observable slots: the item is only applied through setVariable.
        super(bindingComponent, root, 0);
        this.dividerView = dividerView;
        this.bonusAmountText = bonusAmountText;
        this.dateTimeText = dateTimeText;
        this.paymentTitleText = paymentTitleText;
        this.paymentTypeText = paymentTypeText;
        this.tipAmountText = tipAmountText;
        this.totalAmountText = totalAmountText;
    }

    /** Inflates item_revenue_list, whose tag makes the mapper build a PaymentMethodBinding. */
    @NonNull
    public static AbstractPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, com.lorvonix.R.layout.item_revenue_list, parent, attachToParent);
    }
}
