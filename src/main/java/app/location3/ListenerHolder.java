/*
 * Tracks one listener registration and an active flag under the instance lock. accept runs as a
 * client call and takes a snapshot of the registration's key and the active flag. It then clears
 * the registration's b and c fields. If no key was set, it passes Boolean.FALSE to the o7.h's b;
 * otherwise it asks the service client to remove that listener. unregister clears the active flag
 * and, if a key is still set, hands it to the owning LocationClient's b.
 */
package app.location3;

import android.os.RemoteException;

public final class ListenerHolder implements I6.o, RegistrationHolder {
    public boolean active;
    public final LocationClient client;
    public I6.i registration;

    public ListenerHolder(LocationClient locationClient, I6.i registration) {
        this.client = locationClient;
        this.active = true;
        this.registration = registration;
    }

    @Override // app.location3.RegistrationHolder
    public final synchronized I6.i getRegistration() {
        return this.registration;
    }

    @Override // I6.o
    public final void accept(Object obj, Object obj2) throws RemoteException {
        I6.i.a_2 listenerKey;
        LocationServiceClient locationServiceClient = (LocationServiceClient) obj;
        o7.h taskSource = (o7.h) obj2;
        boolean wasActive;
        // Reading and clearing happen in one locked block so setRegistration or unregister can't
        // interleave; a later accept then finds a null key and takes the FALSE branch.
        synchronized (this) {
            listenerKey = this.registration.c;
            wasActive = this.active;
            I6.i current = this.registration;
            current.b = null;
            current.c = null;
        }
        if (listenerKey == null) {
            taskSource.b(Boolean.FALSE);
        } else {
            locationServiceClient.removeListener(listenerKey, wasActive, taskSource);
        }
    }

    @Override // app.location3.RegistrationHolder
    public final synchronized void setRegistration(I6.i registration) {
        I6.i current = this.registration;
        // Passing the current object again changes nothing; otherwise the old registration's
        // fields are cleared before it is replaced, so it no longer holds a key.
        if (current != registration) {
            current.b = null;
            current.c = null;
            this.registration = registration;
        }
    }

    @Override // app.location3.RegistrationHolder
    public final void unregister() {
        I6.i.a_2 listenerKey;
        synchronized (this) {
            this.active = false;
            listenerKey = this.registration.c;
        }
        if (listenerKey != null) {
            this.client.b(listenerKey, 2441);
        }
    }
}
