package app.chart;

import android.animation.ValueAnimator;

import com.daltarix.android.library.widget.chart.LabelBarChart;

/**
 * Grows or shrinks the chart's bar with its height animation (ActionRunnable kind 2): each frame's
 * animated height becomes the label view's height.
 */
public final class BarHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LabelBarChart chart;

    public BarHeightUpdateListener(LabelBarChart chart) {
        this.chart = chart;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.chart.labelView.setHeight((Integer) animation.getAnimatedValue());
    }
}
