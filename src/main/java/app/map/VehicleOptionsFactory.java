/*
 * Zero-argument function that returns new VehicleOptions with the vehicle type set to TAXI for
 * kind 0; any other kind does nothing and returns Unit.
 */
package app.map;

import com.yandex.mapkit.directions.driving.VehicleOptions;
import com.yandex.mapkit.directions.driving.VehicleType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VehicleOptionsFactory implements Function0 {
    public final int kind;

    public VehicleOptionsFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new VehicleOptions().setVehicleType(VehicleType.TAXI);
            default:
                return Unit.INSTANCE;
        }
    }
}
