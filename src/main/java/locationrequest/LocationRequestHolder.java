/*
 * Wraps one RequestLocationUpdatesRequest, created fresh by the no-argument constructor, together
 * with a mutable listener. LocationRequestCache will store a holder only if this listener is set.
 * getPriority and getPriorityName both read the priority of the wrapped LocationRequest.
 */
package locationrequest;

import Ia.f;

import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;

public final class LocationRequestHolder {
    public f listener;
    public final RequestLocationUpdatesRequest request;

    public LocationRequestHolder(RequestLocationUpdatesRequest request) {
        this.request = request;
    }

    public LocationRequestHolder() {
        this(new RequestLocationUpdatesRequest());
    }

    public final int getPriority() {
        LocationRequest locationRequest = this.request.getLocationRequest();
        // -1 means the request has no LocationRequest.
        return locationRequest == null ? -1 : locationRequest.getPriority();
    }

    public final String getPriorityName() {
        String providerName = "";
        LocationRequest locationRequest = this.request.getLocationRequest();
        if (locationRequest == null) {
            return providerName;
        }
        // Priority 100 and 400 give fused, 200 gives gps, 102, 104 and 300 give network, and 105
        // gives passive. Any other value gives an empty string, as a missing LocationRequest does.
        // Example: 300 passes i != 102, fails i != 300 and falls through to network.
        int i = locationRequest.getPriority();
        if (i == 100) {
            return "fused";
        }
        if (i != 102) {
            if (i == 200) {
                return "gps";
            }
            if (i != 300) {
                if (i == 400) {
                    return "fused";
                }
                if (i != 104) {
                    return i != 105 ? providerName : "passive";
                }
            }
        }
        return "network";
    }
}
