// Stand-in for Huawei HMS location (not served): there is no HMS Core here, so no fix is known and registered callbacks get nothing.
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class FusedLocationProviderClient {
    private final List<LocationCallback> callbacks = new ArrayList<>();

    FusedLocationProviderClient(Context context) {
    }

    /** Succeeds with null: the device has no last known fix. */
    public Task<Location> getLastLocation() {
        return Task.forResult(null);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
        return Task.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
        return Task.forResult(null);
    }
}
