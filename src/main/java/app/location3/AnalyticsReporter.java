/*
 * Holds two untyped fields whose meaning depends on the constructor used. One constructor stores a
 * fused location client and its callback, and the other stores an event tracker and a JWT driver
 * id. a() casts the fields back to the location types, so it fits only the first form. trackEvent
 * casts them to the analytics types, so it fits only the second form; it builds an ordered
 * parameter map and logs it under the given event name.
 */
package app.location3;

import android.os.RemoteException;

import app.analytics.EventTracker;
import app.driver.JwtDriverId;
import app.extensions.GenericExtensionsKt;
import app.socket3.DateFormats;

import java.util.Date;
import java.util.LinkedHashMap;

public final class AnalyticsReporter {
    public final Object analytics;
    public final Object driverId;

    public AnalyticsReporter(com.google.android.gms.location.FusedLocationProviderClient locationServiceClient, com.google.android.gms.location.LocationCallback listenerKey) {
        // The location client goes into driverId and the callback into analytics, and a() reads
        // them back with the same casts.
        this.driverId = locationServiceClient;
        this.analytics = listenerKey;
    }

    // Removes the location listener this instance was built with.
    public void a() {
        com.google.android.gms.location.FusedLocationProviderClient locationServiceClient = (com.google.android.gms.location.FusedLocationProviderClient) this.driverId;
        com.google.android.gms.location.LocationCallback listenerKey = (com.google.android.gms.location.LocationCallback) this.analytics;
        try {
            locationServiceClient.removeLocationUpdates(listenerKey);
        } catch (RuntimeException e) {
            // Removal failures are ignored.
        }
    }

    public void trackEvent(String eventName, String packageType) {
        // LinkedHashMap keeps insertion order, so the logged parameters appear as date, driverId,
        // packageType.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        GenericExtensionsKt.putIfNotNull(params, "date", DateFormats.INSTANCE.formatDate(new Date(), "yyyy-MM-dd HH:mm.ss", null));
        GenericExtensionsKt.putIfNotNull(params, "driverId", ((JwtDriverId) this.driverId).getDriverId());
        GenericExtensionsKt.putIfNotNull(params, "packageType", packageType);
        ((EventTracker) this.analytics).logEvent(eventName, params);
    }

    public AnalyticsReporter(EventTracker eventTracker, JwtDriverId jwtDriverId) {
        this.driverId = jwtDriverId;
        this.analytics = eventTracker;
    }
}
