// Stand-in for Yandex MapKit (not served): a driving router with no routing server: it answers with one straight route through the request points.
package com.yandex.mapkit.directions.driving;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.RequestPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrivingRouter {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The answer comes later on the main thread, as a routing service's would; cancelling the
     * session before then drops it.
     */
    public DrivingSession requestRoutes(List<RequestPoint> points, DrivingOptions drivingOptions,
                                        VehicleOptions vehicleOptions, DrivingSession.DrivingRouteListener listener) {
        List<Point> geometry = new ArrayList<>(points.size());
        for (RequestPoint point : points) {
            geometry.add(point.getPoint());
        }
        List<DrivingRoute> routes = new ArrayList<>();
        routes.add(new DrivingRoute(new Polyline(Collections.unmodifiableList(geometry))));
        DrivingSession session = new DrivingSession(mainHandler);
        session.deliver(() -> listener.onDrivingRoutes(routes));
        return session;
    }
}
