/*
 * Callback stub that passes a received status with a null value and the stored o7.h to I6.s.a, and
 * that calls b() on the removal handle given at construction when it is notified of removal.
 */
package app.location3;

import android.os.RemoteException;

public final class CancelableCallback extends CallbackStubBase {
    public final o7.h callback;
    public final i7.v_2 cancelToken;

    public CancelableCallback(o7.h taskSource, RemovalHandle removalHandle) {
        this.callback = taskSource;
        this.cancelToken = removalHandle;
    }

    @Override // app.location3.CallbackStubBase
    public final void onRemoved() throws RemoteException {
        this.cancelToken.b();
    }

    @Override // app.location3.CallbackStubBase
    public final void onResult(StatusResult statusResult) {
        I6.s.a(statusResult.status, null, this.callback);
    }
}
