/*
 * Receives Firebase Cloud Messaging callbacks: message data is handed to
 * AppConnectFCMReceiverHelper, and a new push token is given to every AppConnect instance
 * currently in the registry.
 */
package com.valranix.appconnect.sdk.extensions.mobileservices.google;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.registry.AppConnectInstanceRegistry;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collection;

public final class AppConnectFCMListenerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        AppConnectFCMReceiverHelper.onMessageReceived(this, remoteMessage.getData());
    }

    @Override
    public void onNewToken(final String token) {
        super.onNewToken(token);

        final Collection<AppConnect> appConnect = AppConnectInstanceRegistry.getRegistry().getAll();

        // With no registered instances the token is not stored anywhere by this loop.
        for (final AppConnect connect : appConnect) {
            connect.setPushToken(token);
        }
    }

}
