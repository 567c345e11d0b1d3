/*
 * Handles a click on one bar of the monthly revenue chart: it moves the adapter's selection to
 * this bar's position and then reports the bar's model through the adapter's item-click callback.
 */
package app.chart;

import kotlin.Unit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.lorvonix.domain.model.uimodel.BarChartUIModel;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

public final class BarChartClickListener implements Function1 {
    public final MonthlyRevenueAdapter adapter;
    public final BarChartUIModel model;
    public final int position;

    public BarChartClickListener(MonthlyRevenueAdapter monthlyRevenueAdapter, int position, BarChartUIModel barChartUIModel) {
        this.adapter = monthlyRevenueAdapter;
        this.position = position;
        this.model = barChartUIModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        MonthlyRevenueAdapter monthlyRevenueAdapter = this.adapter;
        // When the selection changes, both the old and new positions are added to the animated set
        // and redrawn, so each of them rebinds; clicking the bar that is already selected skips
        // this and only reports the model again.
        int previous = monthlyRevenueAdapter.getSelectedPosition();
        int clicked = this.position;
        if (clicked != previous) {
            monthlyRevenueAdapter.setSelectedPosition(clicked);
            HashSet<Integer> set = monthlyRevenueAdapter.getAnimatedPositions();
            set.add(Integer.valueOf(previous));
            monthlyRevenueAdapter.notifyItemChanged(previous);
            int current = monthlyRevenueAdapter.getSelectedPosition();
            set.add(Integer.valueOf(current));
            monthlyRevenueAdapter.notifyItemChanged(current);
        }
        monthlyRevenueAdapter.getOnItemClick().invoke(this.model);
        return Unit.INSTANCE;
    }
}
