/*
 * One-shot location callback. The location from the first result's g() is passed to the stored
 * o7.h's d. The stub then asks the client to remove the listener keyed by itself under the
 * "GetCurrentLocation" tag, with a fresh o7.h that nothing observes.
 */
package app.location3;

import android.os.RemoteException;

import com.google.android.gms.location.LocationResult;

public final class LocationCallbackStub extends i7.g {
    public final o7.h callback;
    public final LocationServiceClient client;

    public LocationCallbackStub(LocationServiceClient locationServiceClient, o7.h taskSource) {
        this.client = locationServiceClient;
        this.callback = taskSource;
    }

    @Override // i7.g
    public final void onLocationResult(LocationResult locationResult) {
        android.location.Location location = locationResult.g();
        this.callback.d(location);
        try {
            // A RemoteException from the removal is dropped, since the location has already been
            // handed on before the call.
            this.client.removeListener(I6.j_2.a(this, "GetCurrentLocation"), false, new o7.h<>());
        } catch (RemoteException unused) {
        }
    }
}
