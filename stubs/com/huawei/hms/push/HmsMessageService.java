// Stand-in for Huawei HMS push (not served; HMS Core is never on this host): the base of a push listener service.
// A plain Android Service that Android can start and bind; messages and new tokens reach the subclass only when
// something on the device calls onMessageReceived / onNewToken, and nothing here talks to a push server.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class HmsMessageService extends Service {

    public HmsMessageService() {
    }

    /** A push message arrived; the base does nothing with it. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** HMS handed out a new push token; the base does nothing with it. */
    public void onNewToken(String token) {
    }

    /** No client binds to the push service here. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
