package app.telemetry;

/**
 * Marks a record of one API call (see ApiCallLog: name, call time, status code, error message).
 */
public interface ApiCallInfo {
}
