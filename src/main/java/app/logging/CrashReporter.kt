package app.logging

/**
 * Fallback reporter used while the remote error reporter is not set up.
 */
interface CrashReporter {

  /**
   * Logs that the remote reporter is not initialized yet.
   */
  fun logNotInitialized()
}
