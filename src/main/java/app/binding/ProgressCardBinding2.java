/*
 * Binds a maximum, a current value, a label text and an active flag onto a card holding an
 * AnimatedProgressBar and two text views. Setters store into the fields inherited from
 * ValueTextBinding, set a dirty bit and request a rebind. The bits are 1 for the maximum, 2 for
 * the value, 4 for the label and 8 for the active flag, and invalidateAll sets 16. executeBindings
 * takes and clears the mask under the lock and updates only the views those bits cover.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.progress.AnimatedProgressBar;

import adapters.TextBindingAdapters;
import app.extensions.ViewBindingAdapters;

public final class ProgressCardBinding2 extends ValueTextBinding {
    /**
     * One extra view is found by its resource ID rather than a tag and placed in slot 4; it is not
     * kept as a field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits of the bindings that still have to be re-evaluated
    public long mDirtyFlags = -1;
    public final CardView mCardView;
    public final AnimatedProgressBar mProgressBar;

    static {
        sViewsWithIds.put(2131362344, 4);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ProgressCardBinding2(DataBindingComponent fVar, View view) {
        // Five slots: root card 0, two text views 1 and 2, progress bar 3 and the ID-located view
        // 4.
        this(fVar, view, mapBindings(fVar, view, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ProgressCardBinding2(DataBindingComponent fVar, View view, Object[] bindings) {
        // Through the ValueTextBinding constructor, slot 2 becomes mTitleView and slot 1
        // mSubtitleView.
        super(fVar, view, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        CardView cardView = (CardView) bindings[0];
        this.mCardView = cardView;
        cardView.setTag((Object) null);
        AnimatedProgressBar animatedProgressBar = (AnimatedProgressBar) bindings[3];
        this.mProgressBar = animatedProgressBar;
        animatedProgressBar.setTag((Object) null);
        this.mTitleView.setTag((Object) null);
        this.mSubtitleView.setTag((Object) null);
        setRootTag(view);
        // Sets bit 16 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // ID 24 is stored inline under bit 1; IDs 18, 21 and 26 go through their setters, and any
        // other ID returns false.
        if (24 == i) {
            this.mProgressMax = (Integer) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
        } else if (18 == i) {
            setProgressValue((Integer) obj);
        } else if (21 == i) {
            setLabelText((String) obj);
        } else if (26 != i) {
            return false;
        } else {
            setActive((Boolean) obj);
        }
        return true;
    }

    public final void setProgressValue(Integer num) {
        this.mProgressValue = num;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public final void setLabelText(String str) {
        this.mLabelText = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public final void setActive(Boolean bool) {
        this.mActive = bool;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        String string;
        int i;
        int i3;
        boolean z;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer num2 = this.mProgressMax;
        Integer num3 = this.mProgressValue;
        String str = this.mLabelText;
        Boolean bool = this.mActive;
        // The title is rebuilt when the maximum, the value or a full refresh is pending, and both
        // boxed Integers are handed to the format string without unboxing.
        if ((19 & j) != 0) {
            if ((17 & j) != 0) {
                i3 = safeUnbox(num2);
            } else {
                i3 = 0;
            }
            string = this.mTitleView.getResources().getString(2132017600, new Object[]{num2, num3});
            if ((j & 18) != 0) {
                i = safeUnbox(num3);
            } else {
                i = 0;
            }
        } else {
            i = 0;
            i3 = 0;
            string = null;
        }
        if ((j & 24) != 0) {
            // A null mActive unboxes to false, so setVisible receives false until a true value
            // arrives.
            z = safeUnbox(bool);
        } else {
            z = false;
        }
        if ((24 & j) != 0) {
            ViewBindingAdapters.setVisible(this.mCardView, z);
        }
        if ((18 & j) != 0) {
            this.mProgressBar.setMax(i);
        }
        if ((17 & j) != 0) {
            this.mProgressBar.setProgress(i3);
        }
        if ((19 & j) != 0) {
            TextBindingAdapters.setText(this.mTitleView, string);
        }
        // Example: setting only the label raises bit 4, so only this 20 check passes and just
        // mSubtitleView is rewritten.
        if ((20 & j) != 0) {
            TextBindingAdapters.setText(this.mSubtitleView, str);
        }
    }
}
