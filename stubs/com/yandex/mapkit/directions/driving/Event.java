// Stand-in for Yandex MapKit (not served): a route event (type only, used by the vendored navigation classes).
package com.yandex.mapkit.directions.driving;

public class Event {
}
