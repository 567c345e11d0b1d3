/*
 * Handles taps on route map objects. A tap on an object whose user data is an Integer index
 * reports that route's points to the route controller's callback, then makes that index the
 * selected route.
 */
package app.map;

import com.yandex.mapkit.directions.driving.DrivingRoute;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import widget.map.RouteProcessor;

public final class RouteTapListener implements MapObjectTapListener {
    public final YandexRoute routeController;

    public RouteTapListener(YandexRoute yandexRoute) {
        this.routeController = yandexRoute;
    }

    @Override
    public final boolean onMapObjectTap(MapObject mapObject, Point p1) {
        Intrinsics.checkNotNullParameter(mapObject, "mapObject");
        Intrinsics.checkNotNullParameter(p1, "<unused var>");
        Object userData = mapObject.getUserData();
        // Route polylines carry their route index as user data.
        if (!(userData instanceof Integer)) {
            // Returning false leaves the tap unconsumed, so other map listeners can still handle
            // taps on objects that are not routes.
            return false;
        }
        YandexRoute yandexRoute = this.routeController;
        RouteProcessor.RouteCallback routeCallback = yandexRoute.getListener();
        if (routeCallback != null) {
            int intValue = ((Number) userData).intValue();
            // The lookup uses the boxed Integer itself; an index with no route yields null, and
            // the callback then gets an empty list instead of null.
            DrivingRoute drivingRoute = yandexRoute.getRoutesByIndex().get(userData);
            Polyline geometry = drivingRoute != null ? drivingRoute.getGeometry() : null;
            List<Point> list = geometry != null ? geometry.getPoints() : null;
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            routeCallback.onPointsReceived(intValue, list);
        }
        // Runs whether or not a callback is set, so the selected route changes even when no
        // listener is attached.
        yandexRoute.onRouteIndexChanged(((Number) userData).intValue());
        return true;
    }
}
