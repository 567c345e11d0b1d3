package com.valranix.appconnect.sdk.util.logging;

/**
 * SDK logger. Each message may be followed by extra values that are appended to it.
 */
public interface Logger {

    void error(String message, Object... args);

    void debug(String message, Object... args);

    void verbose(String message, Object... args);
}
