// Stand-in for Huawei HMS location (not served): receives location results.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
