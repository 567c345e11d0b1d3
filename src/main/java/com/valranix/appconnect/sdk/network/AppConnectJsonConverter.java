/*
 * Holds one shared Gson wrapper that is created when the class loads; its conversions give null
 * instead of throwing when Gson fails.
 */
package com.valranix.appconnect.sdk.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Turns SDK models into JSON and back. Failures give null instead of throwing.
 */
public final class AppConnectJsonConverter {

    private static final AppConnectJsonConverter INSTANCE = new AppConnectJsonConverter();

    private final Gson gson = new Gson();

    private AppConnectJsonConverter() {
    }

    public static AppConnectJsonConverter getInstance() {
        return INSTANCE;
    }

    public String toJson(final Object value) {
        try {
            // Any RuntimeException from Gson gives null, so callers must treat a null result as a
            // failed conversion.
            return gson.toJson(value);
        } catch (final RuntimeException e) {
            return null;
        }
    }

    public <T> T fromJson(final String json, final Class<T> type) {
        try {
            // Only JsonParseException is caught, which includes Gson's syntax errors; other
            // runtime exceptions still reach the caller.
            return gson.fromJson(json, type);
        } catch (final JsonParseException e) {
            return null;
        }
    }
}
