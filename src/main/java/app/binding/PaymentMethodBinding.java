/*
 * Binds one trip payment row from a TripPaymentItem. The total, date, title and payment type label
 * are always bound, and the tip and bonus rows are shown only when those amounts are non-empty.
 * There are no observable fields: setting the item sets bit 1, invalidateAll sets bit 2, and
 * executeBindings rebinds every view whenever either bit is set. The divider and most text views
 * come from AbstractPaymentMethodBinding, while this class holds the content layout and two extra
 * texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.extensions.ViewBindingAdapters;
import app.trip.payment.TripPaymentItem;

public final class PaymentMethodBinding extends AbstractPaymentMethodBinding {
    public long mDirtyFlags;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView cashText;
    public final AppCompatTextView cardText;

    public PaymentMethodBinding(DataBindingComponent fVar, View view) {
        // With no includes and no id map, all 11 slots are found by their binding tags.
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 11, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private PaymentMethodBinding(DataBindingComponent fVar, View view, Object[] objArr) {
        super(fVar, view, (View) objArr[5], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[8]);
        // Every bit is set until invalidateAll narrows the flags to bit 2.
        this.mDirtyFlags = -1L;
        this.dividerView.setTag(null);
        ((CardView) objArr[0]).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[6];
        this.contentLayout = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[7];
        this.cashText = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[9];
        this.cardText = appCompatTextView2;
        appCompatTextView2.setTag(null);
        this.bonusAmountText.setTag(null);
        this.totalAmountText.setTag(null);
        this.dateTimeText.setTag(null);
        this.paymentTitleText.setTag(null);
        this.paymentTypeText.setTag(null);
        this.tipAmountText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is registered as an observable, so no field change ever asks for a rebind; a new
        // item has to be set through setVariable.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 8 is handled, and it is stored as the item.
        if (8 != variableId) {
            return false;
        }
        this.item = (TripPaymentItem) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TripPaymentItem tripPaymentItem = this.item;
        boolean showDetails = true;
        String paymentTitle = null;
        // Mask 3 matches either the item bit or the full-invalidate bit.
        long itemDirty = dirtyFlags & 3;
        String bonusAmount;
        String tipAmount;
        String totalAmount;
        boolean hasBonus;
        String dateTime;
        int paymentTypeRes;
        boolean hasTip;
        if (itemDirty != 0) {
            if (tripPaymentItem != null) {
                paymentTitle = tripPaymentItem.getPaymentTitle();
                bonusAmount = tripPaymentItem.getBonusAmount();
                tipAmount = tripPaymentItem.getTipAmount();
                totalAmount = tripPaymentItem.getTotalAmount();
                // A null and an empty bonus both count as no bonus.
                hasBonus = !(bonusAmount == null || bonusAmount.length() == 0);
                dateTime = tripPaymentItem.getDateTime();
                // Payment type label: unfair tracking, cash or card
                if (tripPaymentItem.isUnfair()) {
                    paymentTypeRes = 2132017962;
                } else {
                    // Every type other than CASH gets the same label resource.
                    switch (tripPaymentItem.getPaymentType()) {
                        case CASH:
                            paymentTypeRes = 2132017963;
                            break;
                        default:
                            paymentTypeRes = 2132017964;
                            break;
                    }
                }
                String currentTip = tripPaymentItem.getTipAmount();
                // The tip is read from the item again; a null or empty value hides the tip views
                // below.
                hasTip = !(currentTip == null || currentTip.length() == 0);
            } else {
                // A null item clears every text and hides the tip, bonus and detail views.
                bonusAmount = null;
                tipAmount = null;
                dateTime = null;
                totalAmount = null;
                hasTip = false;
                paymentTypeRes = 0;
                hasBonus = false;
            }
            if (itemDirty != 0) {
                dirtyFlags |= hasTip ? 8L : 4L;
            }
        } else {
            bonusAmount = null;
            tipAmount = null;
            dateTime = null;
            totalAmount = null;
            hasTip = false;
            paymentTypeRes = 0;
            hasBonus = false;
        }
        long itemDirtyAfter = dirtyFlags & 3;
        // showDetails ends up as hasTip or hasBonus. Example: tip "" and bonus "50" give hasTip
        // false and hasBonus true, so showDetails is true. The divider, content layout, cardText
        // and bonusAmountText are shown, while cashText and tipAmountText are hidden.
        if (itemDirtyAfter != 0) {
            if (!hasTip) {
                showDetails = hasBonus;
            }
        } else {
            showDetails = false;
        }
        if (itemDirtyAfter != 0) {
            ViewBindingAdapters.setVisible(this.dividerView, showDetails);
            ViewBindingAdapters.setVisible(this.contentLayout, showDetails);
            ViewBindingAdapters.setVisible(this.cashText, hasTip);
            ViewBindingAdapters.setVisible(this.cardText, hasBonus);
            ViewBindingAdapters.setVisible(this.bonusAmountText, hasBonus);
            TextBindingAdapters.setText(this.bonusAmountText, bonusAmount);
            TextBindingAdapters.setText(this.totalAmountText, totalAmount);
            TextBindingAdapters.setText(this.dateTimeText, dateTime);
            TextBindingAdapters.setText(this.paymentTitleText, paymentTitle);
            // A zero resource id only comes from a null item, so the label is cleared instead of
            // calling setText with an invalid id.
            if (paymentTypeRes != 0) {
                this.paymentTypeText.setText(paymentTypeRes);
            } else {
                this.paymentTypeText.setText((CharSequence) null);
            }
            ViewBindingAdapters.setVisible(this.tipAmountText, hasTip);
            TextBindingAdapters.setText(this.tipAmountText, tipAmount);
        }
    }
}
