package com.valranix.appconnect.sdk.analytics.screentracking;

/**
 * Marks a screen that reports its own views through the {@link ScreenTracker}, so automatic
 * tracking leaves it out.
 */
public interface AppConnectScreen {

    /**
     * @return the label the screen's views are reported under; null means its class name
     */
    default String getViewLabel() {
        return null;
    }
}
