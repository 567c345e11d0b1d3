/*
 * Client call that queries the connected service. If the service reports feature i7.r.b,
 * availability is requested with a LocationStatusCallback bound to the o7.h. Otherwise the last
 * known location is fetched synchronously and passed straight to the o7.h's b.
 */
package app.location3;

import android.os.RemoteException;

public final class LocationAvailabilityCall implements I6.o {
    public static final LocationAvailabilityCall INSTANCE = new LocationAvailabilityCall();

    @Override // I6.o
    public final void accept(Object obj, Object obj2) throws RemoteException {
        LocationServiceClient locationServiceClient = (LocationServiceClient) obj;
        o7.h taskSource = (o7.h) obj2;
        i7.f request = new i7.f(Long.MAX_VALUE, 0, false, null, null);
        locationServiceClient.getClass();
        if (locationServiceClient.hasFeature(i7.r.b)) {
            ((ILocationService) locationServiceClient.y()).getLocationAvailability(request, new LocationStatusCallback(taskSource));
        } else {
            taskSource.b(((ILocationService) locationServiceClient.y()).getLastLocation());
        }
    }
}
