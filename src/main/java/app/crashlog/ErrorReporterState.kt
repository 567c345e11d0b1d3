/*
 * Chooses a crash reporter at construction, the reflection-based one when it reports itself
 * available and the console one otherwise, and stores it in a shared companion field; enabled is
 * set false.
 */
package app.crashlog

import app.logging.ConsoleLogger
import app.logging.CrashReporter
import app.logging.ReflectionLogger

class ErrorReporterState {
    val enabled: Boolean
    init {
        val productionEnabled = when (ReflectionLogger.available) {
            true -> ReflectionLogger

            false -> ConsoleLogger
        }

        synchronized(this) { reporter = productionEnabled }

        enabled = false
    }

    companion object {
        var reporter: CrashReporter? = null
    }
}
