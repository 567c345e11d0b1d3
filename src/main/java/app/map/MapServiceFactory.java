/*
 * Zero-argument function that returns a new driving router for kind 0 and, for any other kind, a
 * new OkHttpClient with a 30-second connect timeout and a 15-second read timeout.
 */
package app.map;

import com.yandex.mapkit.directions.DirectionsFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function0;

public final class MapServiceFactory implements Function0 {
    public final int kind;

    public MapServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DirectionsFactory.getInstance().createDrivingRouter();
            default:
                return new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
        }
    }
}
