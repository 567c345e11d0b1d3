package app.location;

import com.lorvonix.service.availability.AvailableStateService;

/**
 * Implemented by the service component (app.di2.ServiceComponentImpl); the available-state service
 * base casts the component to this type to inject the service.
 */
public interface LocationServiceInjector {
    void injectAvailableStateService(AvailableStateService service);
}
