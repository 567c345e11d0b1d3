/*
 * Binder stub that handles only transaction code 1; any other code returns false. It reads a
 * Status and then a Location, checks that no data is left in the parcel, and passes both with the
 * subclass's o7.h to I6.s.a.
 */
package app.location3;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusStub extends BinderStub {
    public LocationStatusStub(String interfaceDescriptor) {
        super(interfaceDescriptor);
    }

    @Override // app.location3.BinderStub
    public final boolean handleTransaction(Parcel parcel, int code) throws RemoteException {
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
        Location location = (Location) ParcelUtils.readParcelable(parcel, Location.CREATOR);
        ParcelUtils.checkNoDataAvail(parcel);
        // This cast requires the instance to be a LocationStatusCallback, since only that subclass
        // holds the callback field.
        I6.s.a(status, location, ((LocationStatusCallback) this).callback);
        return true;
    }
}
