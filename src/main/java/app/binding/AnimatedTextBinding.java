/*
 * Base binding for a layout with a Lottie animation view and two text labels. It holds the three
 * views and the plain variables that a generated subclass reads when it rebinds. The 0 passed to
 * the superclass means this binding tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedTextBinding extends ViewDataBinding {

    public String primaryText;
    public String secondaryText;
    public Boolean enabled;

    public final LottieAnimationView animationView;
    public final AppCompatTextView primaryLabel;
    public final AppCompatTextView secondaryLabel;

    public AnimatedTextBinding(final Object o, final View view, final LottieAnimationView animationView, final AppCompatTextView primaryLabel, final AppCompatTextView secondaryLabel) {
        super(o, view, 0);
        this.animationView = animationView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

}
