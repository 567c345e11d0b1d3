// Stand-in for Yandex MapKit (not served): a road closed to trucks (type only, used by the vendored navigation classes).
package com.yandex.mapkit.directions.driving;

public class RestrictedForTrucksRoad {
}
