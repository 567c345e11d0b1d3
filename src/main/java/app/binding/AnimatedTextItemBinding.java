/*
 * Binds an animated item layout by way of dirty bits. Setters and setVariable store a value, set
 * one bit in dirtyFlags and request a rebind, and executeBindings then updates only the views
 * whose bits are set. The bits are 0x1 for enabled, 0x2 for secondaryText, 0x4 for primaryText and
 * 0x10 for a full invalidation, so each mask in executeBindings also includes 0x10. No observable
 * is registered, so onFieldChange never reports a change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import adapters.TextBindingAdapters;
import app.extensions.ViewBindingAdapters;

public final class AnimatedTextItemBinding extends AnimatedTextBinding {

    /**
     * Maps the end icon's view id to slot 4 of the array that mapBindings fills. The other slots
     * come from the binding tags in the layout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.text_bottom_sheet_list_header_end_icon, 4);
    }

    public long dirtyFlags;

    public AnimatedTextItemBinding(final DataBindingComponent aF, final View view) {
        this(aF, view, ViewDataBinding.mapBindings(aF, view, 5, null, AnimatedTextItemBinding.viewIdMap));
    }

    private AnimatedTextItemBinding(final DataBindingComponent aF, final View view, final Object[] array) {
        super(aF, view, (LottieAnimationView) array[3], (AppCompatTextView) array[2], (AppCompatTextView) array[1]);
        final AppCompatImageView endIcon = (AppCompatImageView) array[4];
        // All bits are set until invalidateAll narrows the flags to the full-invalidation bit.
        this.dirtyFlags = -1L;
        // Once the views are captured, the layout's binding tags are cleared. setRootTag then
        // links the root view to this binding, and invalidateAll schedules the first full bind.
        this.animationView.setTag((Object) null);
        ((ConstraintLayout) array[0]).setTag((Object) null);
        this.primaryLabel.setTag((Object) null);
        this.secondaryLabel.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public final void setSecondaryText(final String secondaryText) {
        this.secondaryText = secondaryText;
        // The flag is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a rebind stays pending for the next pass.
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public final void setPrimaryText(final String primaryText) {
        this.primaryText = primaryText;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Reading and clearing happen in one locked step, so bits set after this point stay
        // pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean enabled = super.enabled;
        final String secondaryText = super.secondaryText;
        final String primaryText = super.primaryText;
        // Example: after setVariable(17, true), dirtyFlags is 0x1, so only this mask is non-zero
        // and only the animation's visibility is updated. After invalidateAll (0x10), all three
        // masks match.
        final long n = dirtyFlags & 0x11L;
        boolean unbox = false;
        if (n != 0L) {
            // safeUnbox turns a null enabled into false, so the animation is hidden until a value
            // is set.
            unbox = ViewDataBinding.safeUnbox(enabled);
        }
        final long n2 = dirtyFlags & 0x12L;
        final long n3 = dirtyFlags & 0x14L;
        if (n != 0L) {
            ViewBindingAdapters.setVisible(this.animationView, unbox);
        }
        if (n2 != 0L) {
            TextBindingAdapters.setText(this.primaryLabel, secondaryText);
        }
        if (n3 != 0L) {
            TextBindingAdapters.setText(this.secondaryLabel, primaryText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (17 == n) {
            this.enabled = (Boolean) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(17);
            super.requestRebind();
            return true;
        }
        if (2 == n) {
            this.setSecondaryText((String) o);
            return true;
        }
        if (21 == n) {
            this.setPrimaryText((String) o);
            return true;
        }
        if (16 != n) {
            return false;
        }
        final Boolean b = (Boolean) o;
        return true;
    }
}
