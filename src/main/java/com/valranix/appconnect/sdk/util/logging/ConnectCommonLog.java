package com.valranix.appconnect.sdk.util.logging;

import android.util.Log;

/**
 * The logger used when no AppConnect instance is at hand. Writes to logcat under one tag.
 */
public final class ConnectCommonLog implements Logger {

    private static final String TAG = "AppConnect";

    private static final ConnectCommonLog INSTANCE = new ConnectCommonLog();

    private ConnectCommonLog() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    @Override
    public void error(final String message, final Object... args) {
        Log.e(TAG, format(message, args));
    }

    @Override
    public void debug(final String message, final Object... args) {
        Log.d(TAG, format(message, args));
    }

    @Override
    public void verbose(final String message, final Object... args) {
        Log.v(TAG, format(message, args));
    }

    /**
     * Joins the message and the extra values with spaces.
     */
    static String format(final String message, final Object... args) {
        final StringBuilder builder = new StringBuilder(String.valueOf(message));
        if (args != null) {
            for (final Object arg : args) {
                builder.append(' ').append(arg);
            }
        }
        return builder.toString();
    }
}
