package com.valranix.appconnect.sdk.mobileservices.protocol;

import com.valranix.appconnect.sdk.util.Callback;

/**
 * Push token access of a mobile services provider.
 */
public interface PushNotificationExtension {

    /**
     * Hands the current push token, or null when it cannot be had, to the callback.
     */
    void getPushToken(Callback<String> callback);
}
