package com.valranix.appconnect.sdk.push;

import java.util.Map;

/**
 * Tells SDK push payloads from the app's own.
 */
public final class AppConnectPushUtil {

    /**
     * Key every payload sent through the SDK's push service carries.
     */
    public static final String KEY_PUSH_ID = "appconnect_push_id";

    private AppConnectPushUtil() {
    }

    public static boolean isPushPayloadBelongsToDataroid(final Map<String, String> payload) {
        return payload != null && payload.containsKey(KEY_PUSH_ID);
    }
}
