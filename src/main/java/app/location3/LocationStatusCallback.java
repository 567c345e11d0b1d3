/*
 * Binds an o7.h to a LocationStatusStub registered under the location status callback descriptor.
 */
package app.location3;

public final class LocationStatusCallback extends LocationStatusStub {
    public final o7.h callback;

    public LocationStatusCallback(o7.h taskSource) {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
        this.callback = taskSource;
    }
}
