package app.location;

import com.lorvonix.service.availability.BusyStateService;

/**
 * Implemented by the service component (app.di2.ServiceComponentImpl); the busy-state service base
 * casts the component to this type to inject the service.
 */
public interface LocationUpdateInjector {
    void injectBusyStateService(BusyStateService service);
}
