// Stand-in for Yandex MapKit (not served): the vehicle a route is planned for.
package com.yandex.mapkit.directions.driving;

public class VehicleOptions {
    private VehicleType vehicleType;

    public VehicleOptions setVehicleType(VehicleType vehicleType) {
        this.vehicleType = vehicleType;
        return this;
    }
}
