/*
 * Holds a single EventTracker, exposed as the read-only analytics property.
 */
package app.analytics5

import app.analytics.EventTracker

class AnalyticsHolder(val analytics: EventTracker)
