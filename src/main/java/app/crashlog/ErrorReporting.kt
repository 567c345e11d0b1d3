/*
 * Exposes a shared reporter whose three calls each just run flush, which consults the current
 * ErrorReporterState; creating holder here also fills the companion reporter field.
 */
package app.crashlog

object ErrorReporting {
    var holder = ErrorReporterState()
    var reporter: ErrorReporter = ErrorReporterImpl()
    class ErrorReporterImpl : ErrorReporter {

        override fun recordException(throwable: Throwable) {
            flush()
        }
        override fun logMessage(message: String?) {
            flush()
        }
        override fun setCustomKeys(hashMap: Map<String, Any?>) {
            flush()
        }
        private fun flush() {
            // Reads holder once so the lock and the enabled check use the same instance even if
            // holder is reassigned meanwhile.
            val currentHolder = holder
            synchronized(currentHolder) {
                when (currentHolder.enabled) {
                    true -> {
                        ErrorReporterState.reporter?.logNotInitialized()
                    }
                    false -> {}
                }
            }
        }
    }
}
