/*
 * Abstract base binding that keeps a Lottie animation view and two text views, plus title,
 * subtitle and visibility variables that change only through the setters a subclass supplies.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedLabelBinding extends ViewDataBinding {

    public String subtitleText;

    public final LottieAnimationView animationView;

    public final AppCompatTextView labelView;

    public String titleText;

    public Boolean visibleFlag;

    public final AppCompatTextView valueView;

    public abstract void setTitleText(String titleText);

    public abstract void setVisibleFlag(Boolean visibleFlag);

    public AnimatedLabelBinding(final Object bindingComponent, final View view,
            final LottieAnimationView animationView, final AppCompatTextView labelView,
            final AppCompatTextView valueView) {
        // The count 0 gives this layer no slots for observable fields, so none of the three
        // variables is watched for changes here.
        super(bindingComponent, view, 0);
        this.animationView = animationView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public abstract void setSubtitleText(String subtitleText);
}
