// Stand-in for Yandex MapKit (not served): a pending route request; cancel drops an answer not yet delivered.
package com.yandex.mapkit.directions.driving;

import android.os.Handler;

import com.yandex.runtime.Error;

import java.util.List;

public class DrivingSession {
    public interface DrivingRouteListener {
        void onDrivingRoutes(List<DrivingRoute> routes);

        void onDrivingRoutesError(Error error);
    }

    private final Handler handler;
    private Runnable pending;

    DrivingSession(Handler handler) {
        this.handler = handler;
    }

    void deliver(Runnable answer) {
        pending = () -> {
            pending = null;
            answer.run();
        };
        handler.post(pending);
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
