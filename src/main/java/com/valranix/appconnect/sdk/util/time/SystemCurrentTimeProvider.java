/*
 * Supplies the system wall-clock time through CurrentTimeProvider; the constructor is private, so
 * each newInstance call returns a new object.
 */
package com.valranix.appconnect.sdk.util.time;

/**
 * Reads the time from {@link System#currentTimeMillis()}.
 */
public final class SystemCurrentTimeProvider implements CurrentTimeProvider {

    private SystemCurrentTimeProvider() {
    }

    public static CurrentTimeProvider newInstance() {
        return new SystemCurrentTimeProvider();
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
