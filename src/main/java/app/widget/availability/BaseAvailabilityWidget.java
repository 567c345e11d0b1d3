package app.widget.availability;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import com.lorvonix.widget.availability.AvailabilityWidget;

/**
 * Abstract base class for the driver availability widget.
 *
 * Injection is performed once, on the first [onReceive], using double-checked locking.
 * The [AvailabilityWidgetInjector] is looked up from the receiving context via
 * [LazyKt.generatedComponent].
 */
public abstract class BaseAvailabilityWidget extends AppWidgetProvider {
    public volatile boolean injected = false;
    public final Object injectLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The volatile read skips the lock after the first injection, and the re-check inside
        // stops concurrent broadcasts from injecting twice.
        if (!injected) {
            synchronized (this.injectLock) {
                if (!this.injected) {
                    ((AvailabilityWidgetInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((AvailabilityWidget) this);
                    // Set only after inject returns, so a failed injection is retried on the next
                    // broadcast.
                    injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
