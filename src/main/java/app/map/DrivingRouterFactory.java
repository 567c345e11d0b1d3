/*
 * Zero-argument function that returns a new driving router from the shared DirectionsFactory
 * instance on each call.
 */
package app.map;

import com.yandex.mapkit.directions.DirectionsFactory;

import kotlin.jvm.functions.Function0;

public final class DrivingRouterFactory implements Function0 {
    @Override
    public final Object invoke() {
        return DirectionsFactory.getInstance().createDrivingRouter();
    }
}
