package com.valranix.appconnect.sdk.mobileservices.protocol;

import android.content.Context;

import com.valranix.appconnect.sdk.util.logging.Logger;

/**
 * What a mobile services provider (e.g. Google Play services) gives the SDK. Implementations are
 * found through the service loader.
 */
public interface MobileServiceProtocol {

    LocationExtension getLocationExtension(Context context, Logger logger);

    PushNotificationExtension getPushNotificationExtension(Context context);

    boolean isMobileServicesAvailable(Context context);
}
