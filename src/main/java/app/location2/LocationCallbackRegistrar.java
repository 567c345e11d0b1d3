/*
 * Kotlin no-argument function object that captures a Google location provider and one callback.
 * Each invoke keys the callback under the tag "LocationCallback" through ListenerKeys.create and
 * passes it to the provider's location client. It then returns Unit.
 */
package app.location2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import holders.ListenerKeys;

import app.location3.DirectExecutor;
import app.location3.NoOpTaskHandler;

public final class LocationCallbackRegistrar implements Function0 {
    public final GmsLocationProvider owner;
    public final GmsLocationSession.LocationCallback target;

    public LocationCallbackRegistrar(GmsLocationProvider owner, GmsLocationSession.LocationCallback listener)
    {
        this.owner = owner;
        this.target = listener;
    }

    @Override
    public final Object invoke() {
        final GmsLocationSession.LocationCallback listener = this.target;
        com.google.android.gms.common.api.b_2 locationClient = this.owner.locationClient;
        // getClass() serves as a null check, so a null client throws NullPointerException before
        // any call is made.
        locationClient.getClass();
        // The task returned by the client call gets DirectExecutor.INSTANCE and
        // NoOpTaskHandler.INSTANCE attached.
        locationClient.b(ListenerKeys.create(listener, "LocationCallback"), 2418).h(DirectExecutor.INSTANCE, NoOpTaskHandler.INSTANCE);
        return Unit.INSTANCE;
    }
}
