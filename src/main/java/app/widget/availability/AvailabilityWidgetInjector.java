/*
 * Injection entry point BaseAvailabilityWidget calls once, under its lock, on the first onReceive.
 */
package app.widget.availability;

import com.lorvonix.widget.availability.AvailabilityWidget;

/**
 * Injects dependencies into [AvailabilityWidget].
 */
public interface AvailabilityWidgetInjector {
    public void inject(AvailabilityWidget availabilityWidget);
}
