/*
 * Each log level builds the tagged message and hands it, with the extra values untouched, to the
 * wrapped logger at the same level, so how those values are joined is left to that logger.
 */
package com.valranix.appconnect.sdk.util.logging;

/**
 * Wraps a logger and prefixes every message with a tag, e.g. "[Database] setup started".
 */
public final class ConnectTaggedLog implements Logger {

    private final Logger logger;

    private final String tag;

    public ConnectTaggedLog(final Logger logger, final String tag) {
        this.logger = logger;
        this.tag = tag;
    }

    @Override
    public void error(final String message, final Object... args) {
        logger.error(tagged(message), args);
    }

    @Override
    public void debug(final String message, final Object... args) {
        logger.debug(tagged(message), args);
    }

    @Override
    public void verbose(final String message, final Object... args) {
        logger.verbose(tagged(message), args);
    }

    /**
     * String concatenation writes a null tag or message as "null", e.g. "[null] started".
     */
    private String tagged(final String message) {
        return "[" + tag + "] " + message;
    }
}
