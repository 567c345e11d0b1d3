/*
 * Fills the revenue header views from a PelneLinRevenueHeader. The title shows its date, and each
 * spannable text shows a formatted amount whose visibility depends on whether that amount is null.
 * setVariable and invalidateAll each set a dirty bit and request a rebind. executeBindings
 * consumes the bits and rewrites all five view properties together whenever any bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.lorvonix.widget.textview.SpannableTextView;

import app.extensions.ViewBindingAdapters;

import pelnelin.revenue.PelneLinRevenueHeader;

public final class SpannedTextBindingImpl extends SpannedTextBinding {

    /**
     * Bits: 0x1 viewModel set, 0x2 full invalidate. It starts at 0 and the constructor does not
     * invalidate.
     */
    public long dirtyFlags;

    public SpannedTextBindingImpl(Object bindingComponent, View root
, TextView titleView, SpannableTextView primaryText, SpannableTextView secondaryText) {
        super(bindingComponent, root, titleView, primaryText, secondaryText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Only variable id 8 is accepted and stored as viewModel; other ids return false.
        if (8 == variableId) {
            variableSet = true;
            this.viewModel = (PelneLinRevenueHeader) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Starts false so the else branch need not assign it; it is read only when changed is
        // nonzero.
        boolean paidAmountIsNotNull = false;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PelneLinRevenueHeader viewModel = this.viewModel;
        String viewModelPendingAmount = null;
        String viewModelDate = null;
        // Both bits lead to the same full update, since there is a single variable and no observed
        // fields.
        long changed = dirtyFlags & 0x3L;
        String secondaryTextValue;
        boolean pendingAmountIsNotNull;
        String primaryTextValue;

        if (changed != 0L) {
            String viewModelPaidAmount;
            // A null view model leaves the date and both amounts null, so the title is cleared and
            // both visibility flags become false.
            if (viewModel != null) {
                viewModelDate = viewModel.getDate();
                viewModelPendingAmount = viewModel.getPendingAmount();
                viewModelPaidAmount = viewModel.getPaidAmount();
            } else {
                viewModelPaidAmount = null;
            }
            // Each amount is the format argument of a string resource, read through the resources
            // of the view it goes into. The text is built even for a null amount, and visibility
            // is decided separately.
            secondaryTextValue = this.secondaryText.getResources().getString(2132018068, viewModelPendingAmount);
            pendingAmountIsNotNull = viewModelPendingAmount != null;
            primaryTextValue = this.primaryText.getResources().getString(2132018067, viewModelPaidAmount);
            paidAmountIsNotNull = viewModelPaidAmount != null;
        } else {
            primaryTextValue = null;
            secondaryTextValue = null;
            pendingAmountIsNotNull = false;
        }
        if (changed != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelDate);
            // Example: a paid amount with a null pending amount gives true for primaryText and
            // false for secondaryText. Each view's visibility is set before its span text.
            ViewBindingAdapters.setVisible(this.primaryText, paidAmountIsNotNull);
            this.primaryText.setSpanText(primaryTextValue);
            ViewBindingAdapters.setVisible(this.secondaryText, pendingAmountIsNotNull);
            this.secondaryText.setSpanText(secondaryTextValue);
        }
    }
}
