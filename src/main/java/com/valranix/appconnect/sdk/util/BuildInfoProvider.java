package com.valranix.appconnect.sdk.util;

/**
 * Tells which Android version the device runs.
 */
public interface BuildInfoProvider {

    boolean isAtLeastApi23();
}
