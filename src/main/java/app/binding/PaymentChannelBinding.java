/*
 * Base binding for a selectable payment channel row, holding the root layout, the channel model
 * and a boxed selected flag, with no observable fields tracked. inflate goes through
 * DataBindingUtil with the default binding component, which returns the binding generated for that
 * layout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.domain.model.uimodel.PaymentChannelTypeUIModel;

public abstract class PaymentChannelBinding extends ViewDataBinding {
    public static final int rootTagIndex = 0;

    public final ConstraintLayout rootLayout;
    /**
     * Boxed, so it can be null; the subclass shown treats null as not selected.
     */
    public Boolean mIsSelected;
    public PaymentChannelTypeUIModel mPaymentChannel;

    public PaymentChannelBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
    }

    public abstract void setSelected(Boolean bool);

    /** Inflates item_payment_channel through the data-binding mapper. */
    public static PaymentChannelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.lorvonix.R.layout.item_payment_channel, root, attachToRoot);
    }
}
