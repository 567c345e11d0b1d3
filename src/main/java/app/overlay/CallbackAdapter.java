package app.overlay;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The answer to a location permission request, handed to target as a LocationPermission: from API
 * 29 background location means ALWAYS and fine location alone WHILE_USING_APP; earlier, fine
 * location means ALWAYS. Anything else is NEVER.
 */
public final class CallbackAdapter implements ActivityResultCallback {
    public final Object target;
    public final int type;

    public CallbackAdapter(Object obj, int i) {
        this.target = obj;
        this.type = i;
    }

    @Override
    public void onActivityResult(Object obj) {
        Map grants = (Map) obj;
        LocationPermission permission;
        if (Boolean.TRUE.equals(grants.get("android.permission.ACCESS_BACKGROUND_LOCATION"))) {
            permission = LocationPermission.ALWAYS;
        } else if (Boolean.TRUE.equals(grants.get("android.permission.ACCESS_FINE_LOCATION"))) {
            permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? LocationPermission.WHILE_USING_APP : LocationPermission.ALWAYS;
        } else {
            permission = LocationPermission.NEVER;
        }
        ((Function1) this.target).invoke(permission);
    }
}
