/*
 * Kotlin function object that captures the HMS provider and one callback. Running invoke removes
 * location updates for that callback on the provider's location client and returns Unit, so the
 * removal waits until a caller runs it.
 */
package app.location2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LocationUpdateRemover implements Function0 {
    public final HmsLocationProvider owner;
    public final HmsLocationSession.LocationCallback target;

    public LocationUpdateRemover(HmsLocationProvider owner, HmsLocationSession.LocationCallback listener) {
        this.owner = owner;
        this.target = listener;
    }

    @Override
    public final Object invoke() {
        final HmsLocationSession.LocationCallback listener = this.target;
        this.owner.locationClient.removeLocationUpdates(listener);
        return Unit.INSTANCE;
    }
}
