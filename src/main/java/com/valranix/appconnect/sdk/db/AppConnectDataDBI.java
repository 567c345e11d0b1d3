package com.valranix.appconnect.sdk.db;

/**
 * Store of one kind of record (events, crashes, APM records).
 *
 * @param <T> the record type
 */
public interface AppConnectDataDBI<T> {
}
