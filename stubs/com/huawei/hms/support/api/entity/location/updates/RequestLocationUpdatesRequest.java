// Stand-in for Huawei HMS location (not served): a location-updates request with its own uuid and LocationRequest.
package com.huawei.hms.support.api.entity.location.updates;

import com.huawei.hms.location.LocationRequest;

import java.util.UUID;

public class RequestLocationUpdatesRequest {
    private final String uuid = UUID.randomUUID().toString();
    private LocationRequest locationRequest;

    public RequestLocationUpdatesRequest() {
    }

    public String getUuid() {
        return uuid;
    }

    public LocationRequest getLocationRequest() {
        return locationRequest;
    }

    public void setLocationRequest(LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
    }
}
