/*
 * Injection hook: ActiveTripServiceBase.onCreate casts its generated component to this and calls
 * inject.
 */
package app.trip.coroutine;

import com.lorvonix.service.trip.ActiveTripService;

public interface TripServiceInjector {
    void inject(ActiveTripService service);
}
