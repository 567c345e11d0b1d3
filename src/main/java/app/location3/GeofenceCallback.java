/*
 * Binds an o7.h to a GeofenceStubBase registered under the geofencer callbacks interface
 * descriptor.
 */
package app.location3;

public final class GeofenceCallback extends GeofenceStubBase {
    public final o7.h callback;

    public GeofenceCallback(o7.h taskSource) {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
        this.callback = taskSource;
    }
}
