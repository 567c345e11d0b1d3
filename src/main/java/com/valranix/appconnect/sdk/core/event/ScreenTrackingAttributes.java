package com.valranix.appconnect.sdk.core.event;

/**
 * Identifies a tracked screen: its class name and the label shown for it.
 */
public final class ScreenTrackingAttributes {

    private final String className;

    private final String label;

    public ScreenTrackingAttributes(final String className, final String label) {
        this.className = className;
        this.label = label;
    }

    public String getClassName() {
        return className;
    }

    public String getLabel() {
        return label;
    }
}
