package crashlytics.nativesession;

/**
 * Handle to a native crash session.
 */
public interface NativeSession {}
