package com.valranix.appconnect.sdk.autocollect;

/**
 * Which data the SDK captures on its own.
 */
public final class AppConnectAutoCaptureConfig {

    private boolean apmTrackingEnabled;

    public AppConnectAutoCaptureConfig withApmTrackingEnabled(final boolean enabled) {
        this.apmTrackingEnabled = enabled;
        return this;
    }

    public boolean isApmTrackingEnabled() {
        return apmTrackingEnabled;
    }
}
