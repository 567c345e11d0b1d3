/*
 * Client call that registers a PendingIntent for location updates. When the connected service
 * reports feature i7.r.c, the request goes directly to requestLocationUpdates inside a
 * SubscriptionFragment, with a status callback. Otherwise the LocationRequest is rebuilt with
 * derived values, wrapped in RequestParams and a LocationReplaceRequest, and sent through the
 * replace call. Both paths report back through the supplied o7.h.
 */
package app.location3;

import android.app.PendingIntent;
import android.os.Build;
import android.os.RemoteException;
import android.os.WorkSource;

import app.support.MiscHelpers;

import com.google.android.gms.location.LocationRequest;

public final class RequestUpdatesCall implements I6.o {
    public final Object intent;
    public final Object request;

    public RequestUpdatesCall(PendingIntent pendingIntent, LocationRequest locationRequest) {
        this.intent = pendingIntent;
        this.request = locationRequest;
    }

    @Override // I6.o
    public final void accept(Object obj, Object obj2) throws RemoteException {
        LocationServiceClient locationServiceClient = (LocationServiceClient) obj;
        o7.h taskSource = (o7.h) obj2;
        com.google.android.gms.common.api.a_2 api = LocationClient.API;
        locationServiceClient.getClass();
        boolean hasFeature = locationServiceClient.hasFeature(i7.r.c);
        PendingIntent pendingIntent = (PendingIntent) this.intent;
        LocationRequest locationRequest = (LocationRequest) this.request;
        if (hasFeature) {
            ((ILocationService) locationServiceClient.y()).requestLocationUpdates(
                    new SubscriptionFragment(3, null, null, pendingIntent, null, null), locationRequest,
                    new StatusCallbackStub(null, taskSource));
        } else {
            // Without the feature the request is copied and sent through the legacy replace call.
            ILocationService service = (ILocationService) locationServiceClient.y();
            int priority = locationRequest.a;
            long interval = locationRequest.b;
            long fastestInterval = locationRequest.c;
            float displacement = locationRequest.g;
            long maxWaitTime = locationRequest.i_2;
            // The request's l field is carried over only on API level 30 and above; earlier levels
            // send null.
            String contextTag = Build.VERSION.SDK_INT < 30 ? null : locationRequest.l;
            // Example: fastest -1 with interval 10000 gives 10000; fastest 5000 with interval
            // 10000 gives 5000, and priority 105 keeps the fastest value even when it is larger
            // than the interval.
            long minInterval = fastestInterval == -1L ? interval
                    : priority != 105 ? Math.min(fastestInterval, interval) : fastestInterval;
            // Field d is raised to at least the interval: d 0 with interval 10000 gives 10000.
            long max = Math.max(locationRequest.d, interval);
            // A max wait of -1 falls back to the interval, so 10000 is sent in that case.
            long waitTime = maxWaitTime == -1L ? interval : maxWaitTime;
            // WorkSource's copy constructor gives the rebuilt request its own WorkSource rather
            // than the original's object.
            WorkSource workSource = new WorkSource(locationRequest.n);
            LocationRequest copy = new LocationRequest(priority, interval, minInterval, max, Long.MAX_VALUE,
                    locationRequest.e_3, locationRequest.f, displacement, locationRequest.h, waitTime,
                    locationRequest.j, locationRequest.k, contextTag, locationRequest.m, workSource,
                    locationRequest.o_2);
            RequestParams requestParams = new RequestParams(copy, null, false, false, null, false, false, null, Long.MAX_VALUE);
            BooleanResultCallback booleanResultCallback = new BooleanResultCallback(null, taskSource);
            // The tag is derived from the PendingIntent's hash code and the prefix shown.
            String tag = MiscHelpers.join(pendingIntent.hashCode(), "PendingIntent@");
            service.replaceLocationRequest(new LocationReplaceRequest(1, requestParams, null, null, pendingIntent,
                    booleanResultCallback, tag));
        }
    }

    public RequestUpdatesCall() {
        this.intent = new int[4];
        this.request = new StringBuilder();
    }
}
