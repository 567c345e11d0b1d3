package com.valranix.appconnect.sdk.actionbased;

/**
 * Storage of action-based notifications, as the database hands it out.
 */
public interface ActionBasedNotificationDBI {
}
