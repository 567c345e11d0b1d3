package com.valranix.appconnect.sdk.apm;

/**
 * One application performance record, stored in the APMRecord table.
 */
public class APMRecord {
}
