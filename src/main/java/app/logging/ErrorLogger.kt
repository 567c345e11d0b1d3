package app.logging

import app.crashlog.ErrorReporting

/**
 * Records caught errors that the app goes on after.
 */
object ErrorLogger {

  /**
   * Hands [throwable] to the app's error reporter.
   */
  @JvmStatic
  fun log(throwable: Throwable) {
    ErrorReporting.reporter.recordException(throwable)
  }
}
