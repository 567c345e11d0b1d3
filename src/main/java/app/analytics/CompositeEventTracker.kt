/*
 * Sends every EventTracker call on to each tracker in the trackers list, in list order, so callers
 * can log, update the profile and flush through one object.
 */
package app.analytics

import com.lorvonix.domain.model.uimodel.ProfileUIModel

class CompositeEventTracker : EventTracker {
    /**
     * Must be assigned before any method runs, or Kotlin throws
     * UninitializedPropertyAccessException; an empty list makes every call do nothing.
     */
    lateinit var trackers: List<EventTracker>

    override fun logEventWithCategory(
        category: String?,
        event: String?,
        params: Map<String, String>
    ) {
        trackers.forEach { it.logEventWithCategory(category, event, params) }
    }

    override fun flush() {
        trackers.forEach { it.flush() }
    }

    override fun logEvent(
        event: String,
        params: Map<String, String>
    ) {
        trackers.forEach { it.logEvent(event, params) }
    }

    override fun updateProfile(profileModel: ProfileUIModel) {
        trackers.forEach { it.updateProfile(profileModel) }
    }
}
