// Stand-in for Yandex MapKit (not served): geodesic helpers; distance is the great-circle distance in metres.
package com.yandex.mapkit.geometry;

public final class Geo {
    /** Mean Earth radius in metres. */
    private static final double EARTH_RADIUS = 6371008.8;

    private Geo() {
    }

    /** Haversine distance between two points, in metres. */
    public static double distance(Point first, Point second) {
        double lat1 = Math.toRadians(first.getLatitude());
        double lat2 = Math.toRadians(second.getLatitude());
        double sinHalfLat = Math.sin((lat2 - lat1) / 2);
        double sinHalfLng = Math.sin(Math.toRadians(second.getLongitude() - first.getLongitude()) / 2);
        double h = sinHalfLat * sinHalfLat + Math.cos(lat1) * Math.cos(lat2) * sinHalfLng * sinHalfLng;
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
