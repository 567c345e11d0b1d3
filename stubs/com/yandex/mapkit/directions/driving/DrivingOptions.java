// Stand-in for Yandex MapKit (not served): driving request options (number of alternatives).
package com.yandex.mapkit.directions.driving;

public class DrivingOptions {
    private int routesCount;

    public DrivingOptions setRoutesCount(int routesCount) {
        this.routesCount = routesCount;
        return this;
    }
}
