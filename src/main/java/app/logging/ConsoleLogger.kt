package app.logging

import installation.InstallationFormatter

/**
 * Console debug reporter.
 */
object ConsoleLogger : CrashReporter {
  /**
   * Log level labels for display.
   */
  private val labels = arrayOf("V", "D", "I", "W", "E")

  override fun logNotInitialized() {
    // Index 4 is the error label, matching index 4 in ReflectionLogger.
    val output = InstallationFormatter
        .format(labels[4], "/Logger: Remote logger not initialized.")
    println(output)
  }
}
