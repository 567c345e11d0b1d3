// Stand-in for Yandex MapKit (not served): a position on a polyline (type only, used by the vendored navigation classes).
package com.yandex.mapkit.geometry;

public class PolylinePosition {
}
