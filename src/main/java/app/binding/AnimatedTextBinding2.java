/*
 * Abstract data-binding holder for a layout with a message text view and a Lottie animation view;
 * the static inflate methods go through ViewDataBinding.inflateInternal with the activity_splash
 * layout and return the typed binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedTextBinding2 extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final AppCompatTextView messageText;

    public AnimatedTextBinding2(final Object o, final View view, final AppCompatTextView messageText, final LottieAnimationView animation) {
        // The 0 tells the base binding that this class observes no local fields.
        super(o, view, 0);
        this.messageText = messageText;
        this.animation = animation;
    }

    public static final int NO_OFFSET = 0;

    /** Inflates activity_splash, the layout this binding is generated for. */
    @NonNull
    public static AnimatedTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AnimatedTextBinding2 inflate(@NonNull LayoutInflater inflater, Object component) {
        // Passes a null parent and attachToParent false, so the caller must add the returned root
        // view to its own hierarchy.
        return ViewDataBinding.<AnimatedTextBinding2>inflateInternal(inflater, com.lorvonix.R.layout.activity_splash, null, false, component);
    }
}
