package app.analytics

/**
 * Static entries for Java callers that log through an [EventTracker].
 */
object Navigator {
    object Defaults {
        /** Logs [event] with no parameters. */
        @JvmStatic
        fun logEvent(tracker: EventTracker, event: String) {
            EventTracker.Defaults.logEvent(tracker, event)
        }
    }
}
