// Stand-in for Yandex MapKit (not served): the directions entry point, which makes driving routers.
package com.yandex.mapkit.directions;

import android.content.Context;

import com.yandex.mapkit.directions.driving.DrivingRouter;

public final class DirectionsFactory {
    private static DirectionsFactory instance;

    private DirectionsFactory() {
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new DirectionsFactory();
        }
    }

    public static synchronized DirectionsFactory getInstance() {
        if (instance == null) {
            instance = new DirectionsFactory();
        }
        return instance;
    }

    /**
     * Unlike MapKit's, this router returns one straight line through the request points.
     */
    public DrivingRouter createDrivingRouter() {
        return new DrivingRouter();
    }
}
