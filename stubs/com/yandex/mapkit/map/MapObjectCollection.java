// Stand-in for Yandex MapKit (not served): a map object holding child objects; keeps and removes its children.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {
    private final List<MapObject> children = new ArrayList<>();

    public MapObjectCollection addCollection() {
        return add(new MapObjectCollection());
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        return addPlacemark(point, image, new IconStyle());
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point);
        placemark.setIcon(image, style);
        return add(placemark);
    }

    public PolylineMapObject addPolyline(Polyline polyline) {
        return add(new PolylineMapObject(polyline));
    }

    public PolygonMapObject addPolygon(Polygon polygon) {
        return add(new PolygonMapObject(polygon));
    }

    /** Removes every child, collections included. */
    public void clear() {
        children.clear();
    }

    /** Removes the given child; an object that is not a child is ignored. */
    public void remove(MapObject mapObject) {
        children.remove(mapObject);
    }

    private <T extends MapObject> T add(T child) {
        children.add(child);
        return child;
    }
}
