/*
 * Immutable server model of one circular geofence. The constructor sets all four values once and
 * the getters only read them. It does not check the coordinates or the radius.
 */
package com.valranix.appconnect.sdk.network.models;

/**
 * A circular geofence sent by the server: its id, centre and radius in meters.
 */
public final class AppConnectGeofence {

    /**
     * The constructor does not check the id for null, and does not check whether another geofence
     * already uses it.
     */
    private final String geofenceId;

    private final double latitude;

    private final double longitude;

    /**
     * Radius is a float while the centre is in doubles; LocationExtension.addGeofences receives
     * these objects unchanged.
     */
    private final float radius;

    public AppConnectGeofence(final String geofenceId,
                              final double latitude,
                              final double longitude,
                              final float radius) {
        this.geofenceId = geofenceId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String getGeofenceId() {
        return geofenceId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
