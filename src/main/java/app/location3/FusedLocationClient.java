/*
 * Thin subclass of the b_2 API client base that passes context, API descriptor, options and
 * settings unchanged to the superclass constructor.
 */
package app.location3;

import android.content.Context;

public final class FusedLocationClient extends com.google.android.gms.common.api.b_2 {
    public FusedLocationClient(Context context, com.google.android.gms.common.api.a_2 api,
            com.google.android.gms.common.api.a_2.d_2 options, com.google.android.gms.common.api.b_2.a_2 settings) {
        super(context, api, options, settings);
    }
}
