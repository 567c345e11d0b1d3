package com.valranix.appconnect.sdk.db;

/**
 * Store of key-value settings (the KeyValue table).
 */
public interface KeyValueDBI {
}
