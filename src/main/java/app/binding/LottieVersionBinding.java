/*
 * Binding for a splash layout with a message text and a Lottie animation view. Its only effect is
 * to write a fixed version string into the message text on a full rebind, and no variable affects
 * the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvonix.ui.splash.SplashViewModel;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieVersionBinding extends AnimatedTextBinding2 {

    /**
     * Maps two view ids to slots 2 and 3 for the layout's view lookup.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lorvonix.R.id.iconView, 2);
        sViewsWithIds.put(com.lorvonix.R.id.divider, 3);
    }

    public LottieVersionBinding(Object bindingComponent, View root, AppCompatTextView messageText, LottieAnimationView animationView) {
        // mDirtyFlags starts at 0 and the constructor does not invalidate, so the text is written
        // only after invalidateAll sets bit 0x2.
        super(bindingComponent, root, messageText, animationView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @android.annotation.SuppressLint("RestrictedApi") Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            SplashViewModel viewModel = (SplashViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit 0x2 leads here. The text is a constant, so each rebind writes
        // the same value again.
        if ((dirtyFlags & 0x2L) != 0) {
                adapters.TextBindingAdapters.setText(this.messageText, "v5.7.7");
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
