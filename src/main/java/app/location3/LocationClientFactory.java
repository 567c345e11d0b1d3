/*
 * Factory behind LocationClient.API. Each call builds a new LocationServiceClient from the
 * context, looper, settings, callbacks and failure listener; the options argument is not used.
 */
package app.location3;

import android.content.Context;
import android.os.Looper;

public final class LocationClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override // com.google.android.gms.common.api.a_2.a_3
    public final com.google.android.gms.common.api.a_2.f b(Context context, Looper looper, J6.d_2 clientSettings,
            Object options, I6.d_2 callbacks, I6.l_2 failureListener) {
        return new LocationServiceClient(context, looper, clientSettings, callbacks, failureListener);
    }
}
