/*
 * Acts as the commit callback for a chart list update: when run, it reads the adapter's selected
 * position at that moment and passes it to the screen callback.
 */
package app.chart;

import app.screen.ScreenCallback;

import kotlin.jvm.functions.Function1;

public final class SelectedItemRunnable implements Runnable {
    public final Function1 callback;
    public final MonthlyRevenueAdapter adapter;

    public SelectedItemRunnable(ScreenCallback callback, MonthlyRevenueAdapter adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.invoke(this.adapter.getSelectedPosition());
    }
}
