package com.valranix.appconnect.sdk.util.time;

/**
 * Source of the current time, in milliseconds since the epoch.
 */
public interface CurrentTimeProvider {

    long currentTimeMillis();
}
