/*
 * Binder stub that handles only transaction code 1; any other code returns false. It reads an i7.k
 * result and checks that no data is left in the parcel. It stores the result in a new i7.j_2 and
 * passes the result's status and that response to I6.s.a for the SettingsCallback's o7.h.
 */
package app.location3;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class SettingsStub extends BinderStub {
    public SettingsStub(String str) {
        super(str);
    }

    @Override // app.location3.BinderStub
    public final boolean handleTransaction(Parcel parcel, int code) throws RemoteException {
        if (code != 1) {
            return false;
        }
        i7.k result = (i7.k) ParcelUtils.readParcelable(parcel, i7.k.CREATOR);
        ParcelUtils.checkNoDataAvail(parcel);
        SettingsCallback settingsCallback = (SettingsCallback) this;
        Status status = result.a;
        i7.j_2 response = new i7.j_2(0);
        response.a = result;
        I6.s.a(status, response, settingsCallback.callback);
        return true;
    }
}
