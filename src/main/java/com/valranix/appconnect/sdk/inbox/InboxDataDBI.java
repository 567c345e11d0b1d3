package com.valranix.appconnect.sdk.inbox;

/**
 * Store of inbox messages (the Inbox table).
 */
public interface InboxDataDBI {
}
