/*
 * Binder interface to the remote location service. LocationServiceProxy implements it by
 * marshalling each method into a transaction. Callback arguments are local binder stubs through
 * which the service reports statuses and results later. Callers such as LocationAvailabilityCall
 * and RequestUpdatesCall choose between methods depending on whether the connected service reports
 * a given feature.
 */
package app.location3;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

public interface ILocationService extends IInterface {
    void checkLocationSettings(i7.i request, SettingsCallback settingsCallback) throws RemoteException;

    void removeLocationUpdates(i7.e request, PendingIntent pendingIntent, GeofenceCallback geofenceCallback) throws RemoteException;

    @Deprecated
    J6.k requestCurrentLocation(i7.a_2 currentRequest, LocationStatusCallback locationStatusCallback) throws RemoteException;

    @Deprecated
    void replaceLocationRequest(LocationReplaceRequest locationReplaceRequest) throws RemoteException;

    void removeLocationUpdatesWithPackage(PendingIntent pendingIntent, GeofenceCallback geofenceCallback, String str) throws RemoteException;

    void requestGeofenceUpdates(SubscriptionFragment subscriptionFragment, StatusCallbackStub statusCallbackStub) throws RemoteException;

    @Deprecated
    Location getLastLocation() throws RemoteException;

    void requestLocationUpdates(SubscriptionFragment subscriptionFragment, LocationRequest locationRequest, StatusCallbackStub statusCallbackStub) throws RemoteException;

    @Deprecated
    void getLocationAvailability(i7.f request, LocationStatusCallback locationStatusCallback) throws RemoteException;
}
