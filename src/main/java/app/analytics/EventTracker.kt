/*
 * Defines the tracking contract, plus three ways to log an event with an empty parameter map: the
 * track default method, a static helper for Java callers, and an extension.
 */
package app.analytics

import com.lorvonix.domain.model.uimodel.ProfileUIModel

interface EventTracker {
    fun logEvent(event: String, params: Map<String, String>)

    fun logEventWithCategory(
        category: String?,
        event: String?,
        params: Map<String, String>
    )

    fun updateProfile(profileModel: ProfileUIModel)

    fun flush()

    /** Logs [event] with no parameters. */
    fun track(event: String) = logEvent(event, emptyMap())

    /**
     * Static entry for Java callers: logs [event] with no parameters.
     */
    object Defaults {
        @JvmStatic
        fun logEvent(tracker: EventTracker, event: String) {
            tracker.logEvent(event, emptyMap())
        }
    }
}

object EventTrackerNavigatorDelegate {
    /**
     * Only callable where EventTrackerNavigatorDelegate is in scope, for example inside
     * with(EventTrackerNavigatorDelegate) or after importing this member.
     */
    fun EventTracker.logEventWithoutParams(event: String) =
        logEvent(event, emptyMap())
}
