/*
 * Declares the call used to inject members into the trip activity.
 */
package app.trip3;

import com.lorvonix.ui.trip.TripActivity;

public interface TripActivityInjector {
    /**
     * Injects TripActivity.
     */
    void inject(TripActivity pTripActivity);
}
