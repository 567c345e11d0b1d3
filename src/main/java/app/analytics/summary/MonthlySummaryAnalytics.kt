package app.analytics.summary

import app.analytics.EventTracker
import javax.inject.Inject

/**
 * Monthly summary events, sent through the app's [EventTracker].
 */
class MonthlySummaryAnalytics @Inject constructor(private val tracker: EventTracker) {

    /** The detail of the month titled [title] was shown. */
    fun logMonthlySummaryDetailShown(title: String) {
        tracker.logEvent("MonthlySummaryDetailShown", mapOf("title" to title))
    }
}
