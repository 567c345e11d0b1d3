package com.valranix.appconnect.sdk.iamessaging;

/**
 * In-app messaging settings of an AppConnect instance.
 */
public final class AppConnectInAppMessagingConfig {

    private boolean enabled;

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
