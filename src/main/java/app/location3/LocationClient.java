/*
 * Location API client whose static API descriptor pairs a LocationClientFactory with a client key.
 * d() requests one current location. It checks the priority and builds a fixed request. It refuses
 * a token that is already canceled and submits the request as an API call. It then relays the
 * call's outcome into a new o7.h tied to the same cancellation token and returns that o7.h's task.
 */
package app.location3;

import graphics.shape.PriorityChecks;

import android.content.Context;
import android.os.WorkSource;

import com.google.android.gms.tasks.CancellationToken;

public final class LocationClient extends com.google.android.gms.common.api.b_2 implements i7.b_2 {
    public static final com.google.android.gms.common.api.a_2 API;

    static {
        com.google.android.gms.common.api.a_2.g clientKey = new com.google.android.gms.common.api.a_2.g<>();
        API = new com.google.android.gms.common.api.a_2<>("LocationServices.API", new LocationClientFactory(), clientKey);
    }

    public final o7.y d(CancellationToken cancellationToken) {
        PriorityChecks.checkPriority(100);
        i7.a_2 currentRequest = new i7.a_2(60000L, 0, 100, Long.MAX_VALUE, false, 0, null, new WorkSource(null), null);
        // Fails before anything is submitted when the token's task reports n() true, using the
        // message shown.
        J6.p_2.a("cancellationToken may not be already canceled", !((o7.y) cancellationToken.a).n());
        I6.r.a_2 builder = I6.r.a();
        builder.a = new androidx.room.j_2(currentRequest, cancellationToken);
        builder.d = 2415;
        o7.y task = c(0, builder.a());
        o7.h taskSource = new o7.h<>(cancellationToken);
        LocationTaskHandler locationTaskHandler = new LocationTaskHandler();
        locationTaskHandler.callback = taskSource;
        task.getClass();
        // LocationTaskHandler copies the call's outcome into taskSource on the o7.i.a executor, so
        // callers see the result only through the returned task.
        task.h(o7.i.a, locationTaskHandler);
        return taskSource.a;
    }

    public LocationClient(Context context, com.google.android.gms.common.api.a_2 api,
            com.google.android.gms.common.api.a_2.d_2 options, com.google.android.gms.common.api.b_2.a_2 settings) {
        super(context, api, options, settings);
    }
}
