// Stand-in for Yandex MapKit (not served): the role of a route request point.
package com.yandex.mapkit;

public enum RequestPointType {
    WAYPOINT
}
