// Stand-in for Yandex MapKit (not served): one driving route and its geometry.
package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.geometry.Polyline;

public class DrivingRoute {
    private final Polyline geometry;

    DrivingRoute(Polyline geometry) {
        this.geometry = geometry;
    }

    public Polyline getGeometry() {
        return geometry;
    }
}
