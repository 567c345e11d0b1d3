package com.valranix.appconnect.sdk.internal;

/**
 * Names of per-instance resources, such as database files.
 */
public final class InstanceNames {

    private InstanceNames() {
    }

    /**
     * Puts the prefix before the instance id: ("abc", "AppConnect") gives "AppConnect_abc".
     */
    public static String withPrefix(final String instanceId, final String prefix) {
        return prefix + "_" + instanceId;
    }
}
