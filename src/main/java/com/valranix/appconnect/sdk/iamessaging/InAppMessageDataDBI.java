package com.valranix.appconnect.sdk.iamessaging;

/**
 * Store of displayed in-app messages (the DisplayedInAppRecord table).
 */
public interface InAppMessageDataDBI {
}
