package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.lorvonix.ui.performance.header.view.PerformanceStatView;

/**
 * View binding of the loyalty screen's stats include: two stat views and three texts, in the order
 * PerformanceHeaderBinding.bindStats passes them, after the include's root.
 */
public final class PerformanceStatsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PerformanceStatView firstStat;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final PerformanceStatView secondStat;

    public PerformanceStatsBinding(ConstraintLayout rootView, PerformanceStatView firstStat, TextView firstText, TextView secondText,
            TextView thirdText, PerformanceStatView secondStat) {
        this.rootView = rootView;
        this.firstStat = firstStat;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.secondStat = secondStat;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
