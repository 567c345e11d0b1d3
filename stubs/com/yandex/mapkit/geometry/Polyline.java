// Stand-in for Yandex MapKit (not served): a line through an ordered list of points.
package com.yandex.mapkit.geometry;

import java.util.List;

public class Polyline {
    private final List<Point> points;

    public Polyline(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}
