/*
 * Click handler bound to one bar of a RevenueBarAdapter; it holds the adapter, the bar's position
 * and the bar's model. When the position differs from the adapter's selection, invoke moves the
 * selection there. It adds both the old and the new position to animatedPositions and notifies
 * each single item so both rebind. It then always reports the model through onItemClick, even when
 * the bar was already selected.
 */
package app.revenue2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvonix.domain.model.uimodel.BarChartUIModel;

public final class BarChartSelectionListener implements Function1 {
    public final RevenueBarAdapter adapter;
    public final BarChartUIModel model;
    public final int position;

    public BarChartSelectionListener(RevenueBarAdapter revenueBarAdapter, int position, BarChartUIModel barChartUIModel) {
        this.adapter = revenueBarAdapter;
        this.position = position;
        this.model = barChartUIModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        RevenueBarAdapter revenueBarAdapter = this.adapter;
        if (this.position != revenueBarAdapter.selectedPosition) {
            // Example: with the selection at 2, a click on bar 5 adds 2 and 5 to animatedPositions
            // and notifies one item at each of those positions.
            int previous = revenueBarAdapter.selectedPosition;
            revenueBarAdapter.selectedPosition = this.position;
            revenueBarAdapter.animatedPositions.add(Integer.valueOf(previous));
            revenueBarAdapter.notifyItemRangeChanged(previous, 1);
            int current = revenueBarAdapter.selectedPosition;
            revenueBarAdapter.animatedPositions.add(Integer.valueOf(current));
            revenueBarAdapter.notifyItemRangeChanged(current, 1);
        }
        revenueBarAdapter.onItemClick.invoke(this.model);
        return Unit.INSTANCE;
    }
}
