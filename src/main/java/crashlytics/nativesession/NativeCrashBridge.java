package crashlytics.nativesession;

import sessiondata.TripOfferService;

/**
 * Access to native crash sessions.
 */
public interface NativeCrashBridge {

  /**
   * Opens a native crash session.
   *
   * @param sessionId unique identifier for this session
   */
  void openSession(String sessionId, long timeout, TripOfferService options);

  /**
   * Returns the native session for the given ID.
   *
   * @param sessionId the session identifier to retrieve
   */
  NativeSession getSession(String sessionId);

  /**
   * Checks if a native crash session exists for the given ID.
   * @param sessionId the session identifier to check
   */
  boolean hasSession(String sessionId);

  /**
   * Checks if the native crash handling is available.
   */
  boolean isAvailable();
}
