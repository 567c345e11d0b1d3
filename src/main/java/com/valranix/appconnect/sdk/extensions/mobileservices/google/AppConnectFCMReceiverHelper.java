/*
 * Routes the data map of a received push message to a freshly built RemoteNotificationHandler and
 * returns its result, but only when at least one AppConnect instance is registered; otherwise it
 * logs an error and returns false.
 */
package com.valranix.appconnect.sdk.extensions.mobileservices.google;

import android.content.Context;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.push.AppConnectPushNotificationConverter;
import com.valranix.appconnect.sdk.push.RemoteNotificationHandler;
import com.valranix.appconnect.sdk.registry.AppConnectInstanceRegistry;
import com.valranix.appconnect.sdk.util.logging.ConnectCommonLog;
import com.valranix.appconnect.sdk.util.logging.Logger;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;

import java.util.Collection;
import java.util.Map;

public final class AppConnectFCMReceiverHelper {

    /**
     * Private constructor; the class is used only through its static method.
     */
    private AppConnectFCMReceiverHelper() {
        // no instance
    }

    public static boolean onMessageReceived(final Context context,
                                            final Map<String, String> map) {
        final Logger logger = ConnectCommonLog.getInstance();

        final AppConnectInstanceRegistry registry = AppConnectInstanceRegistry.getRegistry();

        final Collection<AppConnect> appConnect = registry.getAll();

        // The instances are not passed on; the registry is checked only to decide whether handling
        // goes ahead.
        if (appConnect.isEmpty()) {
            logger.error("Received push notification but no AppConnect instance found, skipping.");
            return false;
        }

        // A new handler, converter and time provider are built for each message rather than kept
        // between calls.
        final RemoteNotificationHandler handler = new RemoteNotificationHandler(
                new AppConnectPushNotificationConverter(
                        AppConnectJsonConverter.getInstance(),
                        logger
                ),
                SystemCurrentTimeProvider.newInstance(),
                logger
        );

        return handler.handle(map);
    }
}
