// Stand-in for Huawei HMS location (not served): whether location can be used.
package com.huawei.hms.location;

public class LocationSettingsStates {
    private final boolean locationUsable;

    LocationSettingsStates(boolean locationUsable) {
        this.locationUsable = locationUsable;
    }

    public boolean isLocationUsable() {
        return locationUsable;
    }
}
