/*
 * Base Binder that registers itself as the local implementation of the given interface descriptor
 * and routes incoming calls. System codes go to Binder first. Application codes are checked
 * against the descriptor. Both then reach handleTransaction, which subclasses override to decode
 * their own transactions.
 */
package app.location3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 lie beyond the application call range, so Binder's own handling is
        // tried first; if it declines, the call still falls through to handleTransaction without a
        // descriptor check.
        if (code > 16777215) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws if the caller wrote a different interface token at the start
            // of the parcel.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(parcel, code);
    }

    // Always overridden by the concrete stubs.
    public boolean handleTransaction(Parcel parcel, int code) throws RemoteException {
        throw null;
    }
}
