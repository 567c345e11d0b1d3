/*
 * Click callback for one bar of a RevenueBarChartAdapter. It moves the adapter's selection to this
 * bar, records and refreshes the affected positions, then passes the bar's model to the adapter's
 * click listener.
 */
package app.revenue.weekly;

import android.view.View;

import com.lorvonix.domain.model.uimodel.BarChartUIModel;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BarClickHandler implements Function1 {
    public final RevenueBarChartAdapter owner;
    public final int barIndex;
    public final BarChartUIModel barModel;

    public BarClickHandler(RevenueBarChartAdapter revenueBarChartAdapter, int barIndex, BarChartUIModel barModel) {
        this.owner = revenueBarChartAdapter;
        this.barIndex = barIndex;
        this.barModel = barModel;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        RevenueBarChartAdapter owner = this.owner;
        int previousIndex = owner.getSelectedPosition();
        int barIndex = this.barIndex;
        // Moving the selection redraws both the old and the new bar.
        if (barIndex != previousIndex) {
            owner.setSelectedPosition(barIndex);
            // Both indices go into the adapter's pending-position set, each with a single-item
            // refresh; moving from bar 2 to bar 5 adds 2 and 5 and refreshes each one alone.
            HashSet<Integer> changedPositions = owner.getPendingPositions();
            changedPositions.add(previousIndex);
            owner.notifyItemRangeChanged(previousIndex, 1);
            // Reads the selection back from the adapter instead of reusing barIndex, so it
            // reflects whatever setSelectedPosition stored.
            int selectedIndex = owner.getSelectedPosition();
            changedPositions.add(selectedIndex);
            owner.notifyItemRangeChanged(selectedIndex, 1);
        }
        // Runs on every tap, including a tap on the bar that is already selected, which skips the
        // redraw.
        owner.getClickListener().invoke(this.barModel);
        return Unit.INSTANCE;
    }
}
