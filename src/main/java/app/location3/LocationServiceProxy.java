/*
 * Client-side proxy that turns each ILocationService method into a Binder transaction. Every
 * method obtains a parcel from the base class and writes parcelable arguments and callback binders
 * in a fixed order. It then sends the parcel under a method-specific code, and both the order and
 * the code must match what the remote side reads. getLastLocation and requestCurrentLocation use
 * transactAndRead, then read their reply and recycle it. The other methods use transact and get
 * their results, if any, through the callback binders.
 */
package app.location3;

import J6.o0_2;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

public final class LocationServiceProxy extends LocationProxyBase implements ILocationService {
    @Override
    public final void getLocationAvailability(i7.f request, LocationStatusCallback locationStatusCallback) throws RemoteException {
        // Writes the request and then the callback binder; the availability result arrives later
        // through the callback, not in a reply parcel.
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, request);
        ParcelUtils.writeStrongInterface(obtainParcel, locationStatusCallback);
        transact(obtainParcel, 82);
    }

    @Override
    public final void replaceLocationRequest(LocationReplaceRequest locationReplaceRequest) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The whole replace request, including its callback and PendingIntent, travels as one
        // parcelable.
        ParcelUtils.writeParcelable(obtainParcel, locationReplaceRequest);
        transact(obtainParcel, 59);
    }

    @Override
    public final void checkLocationSettings(i7.i request, SettingsCallback settingsCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, request);
        ParcelUtils.writeStrongInterface(obtainParcel, settingsCallback);
        // A null string fills the trailing string slot after the callback, keeping the parcel
        // layout the same as when a value is sent.
        obtainParcel.writeString(null);
        transact(obtainParcel, 63);
    }

    @Override
    public final void removeLocationUpdates(i7.e request, PendingIntent pendingIntent, GeofenceCallback geofenceCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Request, PendingIntent and callback are written in that order, which the receiving side
        // must read in the same order.
        ParcelUtils.writeParcelable(obtainParcel, request);
        ParcelUtils.writeParcelable(obtainParcel, pendingIntent);
        ParcelUtils.writeStrongInterface(obtainParcel, geofenceCallback);
        transact(obtainParcel, 57);
    }

    @Override
    public final void requestLocationUpdates(SubscriptionFragment subscriptionFragment, LocationRequest locationRequest, StatusCallbackStub statusCallbackStub) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The subscription fragment goes first, then the LocationRequest, then the status callback
        // that reports the outcome.
        ParcelUtils.writeParcelable(obtainParcel, subscriptionFragment);
        ParcelUtils.writeParcelable(obtainParcel, locationRequest);
        ParcelUtils.writeStrongInterface(obtainParcel, statusCallbackStub);
        transact(obtainParcel, 88);
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        // No arguments are written; the reply's Location parcelable is read before the reply
        // parcel is recycled, since reading after recycling would use a returned parcel.
        Parcel transactAndRead = transactAndRead(obtainParcel(), 7);
        Location location = (Location) ParcelUtils.readParcelable(transactAndRead, Location.CREATOR);
        transactAndRead.recycle();
        return location;
    }

    @Override
    public final J6.k requestCurrentLocation(i7.a_2 currentRequest, LocationStatusCallback locationStatusCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, currentRequest);
        ParcelUtils.writeStrongInterface(obtainParcel, locationStatusCallback);
        // The reply's strong binder is the cancel token, and a null binder yields a null result.
        Parcel reply = transactAndRead(obtainParcel, 87);
        IBinder binder = reply.readStrongBinder();
        int stubCode = J6.k.a_2.a;
        J6.k cancelToken;
        if (binder == null) {
            cancelToken = null;
        } else {
            // When the binder lives in this process, queryLocalInterface returns the local J6.k
            // directly; otherwise it is wrapped in an o0_2 proxy under the cancel-token
            // descriptor.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            cancelToken = localInterface instanceof J6.k ? (J6.k) localInterface
                    : new o0_2(binder, "com.google.android.gms.common.internal.ICancelToken");
        }
        reply.recycle();
        return cancelToken;
    }

    @Override
    public final void requestGeofenceUpdates(SubscriptionFragment subscriptionFragment, StatusCallbackStub statusCallbackStub) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, subscriptionFragment);
        ParcelUtils.writeStrongInterface(obtainParcel, statusCallbackStub);
        transact(obtainParcel, 89);
    }

    @Override
    public final void removeLocationUpdatesWithPackage(PendingIntent pendingIntent, GeofenceCallback geofenceCallback, String str) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, pendingIntent);
        ParcelUtils.writeStrongInterface(obtainParcel, geofenceCallback);
        // The package name follows the callback; RemoveUpdatesCall supplies the client's own
        // package name here.
        obtainParcel.writeString(str);
        transact(obtainParcel, 2);
    }

    public LocationServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
