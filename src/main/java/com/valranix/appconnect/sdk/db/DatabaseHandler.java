package com.valranix.appconnect.sdk.db;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Handler on the database's own background thread, shared by every database instance.
 */
public final class DatabaseHandler extends Handler {

    public DatabaseHandler() {
        super(startLooper());
    }

    private static Looper startLooper() {
        final HandlerThread thread = new HandlerThread("AppConnectDatabaseHandler");
        thread.start();
        return thread.getLooper();
    }
}
