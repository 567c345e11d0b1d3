/*
 * Fetches the push token from Firebase Cloud Messaging and passes it to the caller's callback.
 */
package com.valranix.appconnect.sdk.extensions.mobileservices.google;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valranix.appconnect.sdk.mobileservices.protocol.MobileServiceExtension;
import com.valranix.appconnect.sdk.mobileservices.protocol.PushNotificationExtension;
import com.valranix.appconnect.sdk.util.Callback;

/**
 * Push token access through Firebase Cloud Messaging.
 */
class GmsPushNotificationExtension extends MobileServiceExtension implements PushNotificationExtension {

    GmsPushNotificationExtension(final Context context) {
        super(context);
    }

    @Override
    public void getPushToken(final Callback<String> callback) {
        // The token task completes asynchronously. A failed or cancelled task is not successful,
        // so the callback gets null instead of a token, and it gets a result in both cases.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task ->
                callback.onComplete(task.isSuccessful() ? task.getResult() : null));
    }
}
