/*
 * Binds three plain variables to an animation view's visibility and to two text views; nothing is
 * observed, so updates happen only through the setters or setVariable. Each setter stores its
 * value, ORs one bit into dirtyFlags and requests a rebind. executeBindings then updates only the
 * views whose bit, or the invalidate bit 8, is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.extensions.ViewBindingAdapters;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieTextBinding extends AnimatedLabelBinding {

    /**
     * Starts at 0, and this class's constructor does not call invalidateAll, so nothing is applied
     * until a setter or invalidateAll marks a bit.
     */
    public long dirtyFlags;

    @Override // app.binding.AnimatedLabelBinding
    public final void setTitleText(@Nullable String str) {
        // The value is stored in the subtitleText field, which executeBindings writes to labelView
        // under bit 2.
        this.subtitleText = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // app.binding.AnimatedLabelBinding
    public final void setVisibleFlag(@Nullable Boolean bool) {
        this.visibleFlag = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override // app.binding.AnimatedLabelBinding
    public final void setSubtitleText(@Nullable String str) {
        // The value is stored in the titleText field, which executeBindings writes to valueView
        // under bit 4.
        this.titleText = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.visibleFlag;
        String str = this.subtitleText;
        String str2 = this.titleText;
        // Each mask adds the invalidate bit 8 to one setter bit: 9 for visibility, 10 for
        // labelView, 12 for valueView. A null flag unboxes to false and hides the animation.
        // Setting only the flag gives flags 1, which leaves both text views untouched.
        boolean visible = (flags & 9) != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        if ((flags & 9) != 0) {
            ViewBindingAdapters.setVisible(this.animationView, visible);
        }
        if ((flags & 10) != 0) {
            TextBindingAdapters.setText(this.labelView, str);
        }
        if ((flags & 12) != 0) {
            TextBindingAdapters.setText(this.valueView, str2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Dispatches ids 17, 2 and 21 to their setters; any other id returns false and changes
        // nothing.
        if (17 == variableId) {
            setVisibleFlag((Boolean) value);
        } else if (2 == variableId) {
            setTitleText((String) value);
        } else {
            if (21 != variableId) {
                return false;
            }
            setSubtitleText((String) value);
        }
        return true;
    }

    public LottieTextBinding(@Nullable Object obj, @NonNull View view, LottieAnimationView lottieAnimationView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, lottieAnimationView, appCompatTextView, appCompatTextView2);
    }
}
