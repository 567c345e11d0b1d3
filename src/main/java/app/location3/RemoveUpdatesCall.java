/*
 * Serves two roles over one untyped target. As a client call, accept treats the target as a
 * PendingIntent and checks it with J6.p_2.k. It then asks the service to remove updates for that
 * intent, reporting through a GeofenceCallback and sending the client's package name. As a p0.a_2
 * function, apply treats the target as a Transformer and wraps its output with p0.e.e.
 */
package app.location3;

import android.app.PendingIntent;
import android.os.RemoteException;

import function.Transformer;

public final class RemoveUpdatesCall implements I6.o, p0.a_2 {
    public final Object target;

    public RemoveUpdatesCall(Object obj) {
        this.target = obj;
    }

    @Override // p0.a_2
    public com.google.common.util.concurrent.g apply(Object obj) {
        return p0.e.e(((Transformer) this.target).apply(obj));
    }

    @Override // I6.o
    public final void accept(Object obj, Object obj2) throws RemoteException {
        J6.b_2 client = (LocationServiceClient) obj;
        o7.h taskSource = (o7.h) obj2;
        client.getClass();
        PendingIntent pendingIntent = (PendingIntent) this.target;
        J6.p_2.k(pendingIntent, "PendingIntent must be specified.");
        ((ILocationService) client.y()).removeLocationUpdatesWithPackage(pendingIntent,
                new GeofenceCallback(taskSource), client.h_2.getPackageName());
    }
}
