package com.valranix.appconnect.sdk;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Settings an AppConnect instance is built from. The server events are sent to is the URL the app
 * passes to the builder (the app takes it from its "appconnect_url" preference), unless one is
 * given to {@link #setServerUrl(String)} or the "appconnect.url" system property; with none,
 * events stay in the local store.
 */
public final class AppConnectConfig {

    /**
     * System property holding the server URL, read when none was set through setServerUrl.
     */
    public static final String URL_PROPERTY = "appconnect.url";

    private static final AtomicReference<String> serverUrl = new AtomicReference<>();

    private final String appKey;

    private final String builderUrl;

    private final String instanceId;

    private final boolean databaseEncryptionEnabled;

    private final byte[] databaseEncryptionKey;

    /* package */ AppConnectConfig(final String appKey,
                                   final String url,
                                   final boolean databaseEncryptionEnabled,
                                   final byte[] databaseEncryptionKey) {
        this.appKey = appKey;
        this.builderUrl = url;
        // One instance per app key.
        this.instanceId = appKey;
        this.databaseEncryptionEnabled = databaseEncryptionEnabled;
        this.databaseEncryptionKey = databaseEncryptionKey;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Sets the server URL for every instance; null clears it.
     */
    public static void setServerUrl(final String url) {
        serverUrl.set(url);
    }

    /**
     * @return the base URL events are sent to, null when none is set
     */
    public String getUrl() {
        final String url = serverUrl.get();
        return url != null ? url : System.getProperty(URL_PROPERTY, builderUrl);
    }

    /**
     * @return the URL the app passed to the builder
     */
    public String getBuilderUrl() {
        return builderUrl;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public boolean isDatabaseEncryptionEnabled() {
        return databaseEncryptionEnabled;
    }

    public byte[] getDatabaseEncryptionKey() {
        return databaseEncryptionKey;
    }
}
