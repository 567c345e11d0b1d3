// Stand-in for Yandex MapKit (not served): vehicle kinds for routing.
package com.yandex.mapkit.directions.driving;

public enum VehicleType {
    TAXI
}
