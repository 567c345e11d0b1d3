package app.location3;

import android.os.RemoteException;

import app.analytics.EventTracker;
import app.driver.JwtDriverId;
import app.extensions.GenericExtensionsKt;
import app.socket3.DateFormats;

import java.util.Date;
import java.util.LinkedHashMap;

/**
 * The first constructor stores a client and listener key for a(). The second stores an event
 * tracker and driver id for trackEvent. Calling the other role's method fails with
 * ClassCastException.
 */
public final class AnalyticsReporter implements o7.f {
    public final Object analytics;
    public final Object driverId;

    public AnalyticsReporter(LocationServiceClient locationServiceClient, I6.i.a_2 listenerKey) {
        this.driverId = locationServiceClient;
        this.analytics = listenerKey;
    }

    @Override // o7.f
    public void a() {
        LocationServiceClient locationServiceClient = (LocationServiceClient) this.driverId;
        I6.i.a_2 listenerKey = (I6.i.a_2) this.analytics;
        try {
            // Removes the listener with a throwaway taskSource, and any RemoteException is
            // swallowed.
            locationServiceClient.removeListener(listenerKey, true, new o7.h<>());
        } catch (RemoteException e) {
            // Removal failures are ignored.
        }
    }

    public void trackEvent(String eventName, String packageType) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Seconds follow minutes after a dot, e.g. 14:05.09. Parameters keep insertion order:
        // date, driverId, packageType.
        GenericExtensionsKt.putValue(params, "date", DateFormats.format(new Date(), "yyyy-MM-dd HH:mm.ss", null));
        GenericExtensionsKt.putValue(params, "driverId", ((JwtDriverId) this.driverId).getDriverId());
        GenericExtensionsKt.putValue(params, "packageType", packageType);
        ((EventTracker) this.analytics).track(eventName, params);
    }

    public AnalyticsReporter(EventTracker eventTracker, JwtDriverId jwtDriverId) {
        this.driverId = jwtDriverId;
        this.analytics = eventTracker;
    }
}
