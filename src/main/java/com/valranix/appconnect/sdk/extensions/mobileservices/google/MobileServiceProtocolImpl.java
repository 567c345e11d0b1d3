package com.valranix.appconnect.sdk.extensions.mobileservices.google;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import android.content.Context;

import com.valranix.appconnect.sdk.mobileservices.protocol.LocationExtension;
import com.valranix.appconnect.sdk.mobileservices.protocol.MobileServiceProtocol;
import com.valranix.appconnect.sdk.mobileservices.protocol.PushNotificationExtension;
import com.valranix.appconnect.sdk.util.logging.Logger;
import com.google.auto.service.AutoService;

/**
 * Registered through AutoService, so ServiceLoader can find this implementation.
 */
@AutoService(MobileServiceProtocol.class)
public class MobileServiceProtocolImpl implements MobileServiceProtocol {
    @Override
    public LocationExtension getLocationExtension(
            final Context context,
            final Logger logger
    ) {
        // A new extension object is created on every call.
        return new GmsLocationExtension(context, logger);
    }

    @Override
    public PushNotificationExtension getPushNotificationExtension(
            final Context context
    ) {
        return new GmsPushNotificationExtension(context);
    }

    /**
     * Provides a very simple mechanism for checking if there's no possible problem on using an
     * implementation.
     * Such as missing play services class issue
     *
     * @return if an actual implementation can be used safely or not
     */
    @Override
    public boolean isMobileServicesAvailable(Context context) {
        try {
            final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                    context,
                    GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            );

            // Available, updating, update required or disabled by user: it's ok to continue.
            return status == 0
                    || status == 18
                    || status == 2
                    || status == 3;
        } catch (NoClassDefFoundError exception) {
            // The status check needs classes that can be missing at run time. Their absence
            // reports unavailable instead of propagating the error.
            return false;
        }
    }
}
