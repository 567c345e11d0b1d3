/*
 * Shows a payment channel's name in a single TextView and switches its text appearance between two
 * styles depending on whether the row is selected. Variable id 8 sets the channel (bit 1),
 * variable id 14 sets the selected flag through setSelected (bit 2), and invalidateAll sets bit 4.
 * executeBindings redoes only what the bits ask for, so changing the selection restyles the text
 * without resetting it, and a new channel resets the text without restyling it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import com.lorvonix.domain.model.uimodel.PaymentChannelTypeUIModel;

public final class PaymentChannelTextBinding extends PaymentChannelBinding {
    public long mDirtyFlags;
    public final TextView mboundView1;

    public PaymentChannelTextBinding(DataBindingComponent fVar, View view) {
        // mapBindings fills two slots from view tags alone, with no include or id map: slot 0 is
        // the root ConstraintLayout and slot 1 is the text.
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 2, null, null));
    }

    private PaymentChannelTextBinding(DataBindingComponent fVar, View view, Object[] objArr) {
        super(fVar, view, (ConstraintLayout) objArr[0]);
        // Starting at -1 marks every bit dirty until invalidateAll narrows the flags to 4.
        this.mDirtyFlags = -1;
        TextView textView = (TextView) objArr[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // PaymentChannelBinding
    public final void setSelected(Boolean bool) {
        this.mIsSelected = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // ViewDataBinding
    public final void executeBindings() {
        boolean z10;
        long j10;
        String str;
        int i10;
        int i11;
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentChannelTypeUIModel paymentChannelTypeUIModel = this.mPaymentChannel;
        Boolean bool = this.mIsSelected;
        // Mask 5 (bits 1 and 4) selects the name work and mask 6 (bits 2 and 4) selects the style
        // work; after invalidateAll both apply.
        boolean z11 = (j10 & 5) != 0;
        boolean z12 = (j10 & 6) != 0;
        if (z11) {
            if (paymentChannelTypeUIModel != null) {
                str = paymentChannelTypeUIModel.getName();
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        if (z12) {
            // safeUnbox turns a null flag into false, so an unset selection uses the unselected
            // style.
            z10 = ViewDataBinding.safeUnbox(bool);
        } else {
            z10 = false;
        }
        // For example, setSelected(true) leaves flags of 2: 2 & 5 = 0 skips the name, and 2 & 6 =
        // 2 applies the selected style.
        if ((j10 & 6) != 0) {
            if (z10) {
                j10 |= 16;
            } else {
                j10 |= 8;
            }
            if (z10) {
                i11 = 2132083050;
            } else {
                i11 = 2132083038;
            }
            i10 = i11;
        } else {
            i10 = 0;
        }
        if ((j10 & 5) != 0) {
            TextBindingAdapters.setText(this.mboundView1, str);
        }
        // setTextAppearance(int) needs API 23, so on older devices the style is left as inflated.
        if ((j10 & 6) != 0 && ViewDataBinding.getBuildSdkInt() >= 23) {
            this.mboundView1.setTextAppearance(i10);
        }
    }

    @Override // ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override // ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        // Variable 8 is stored directly, 14 goes through setSelected to mark bit 2 and notify, and
        // any other id returns false.
        if (8 == i10) {
            this.mPaymentChannel = (PaymentChannelTypeUIModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
            return true;
        } else if (14 != i10) {
            return false;
        } else {
            setSelected((Boolean) obj);
            return true;
        }
    }
}
