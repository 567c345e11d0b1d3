/*
 * Declares the three calls every crash-log reporter must implement.
 */
package app.crashlog

interface ErrorReporter {
    fun recordException(throwable: Throwable)
    fun logMessage(message: String?)
    fun setCustomKeys(info: Map<String, Any?>)
}
