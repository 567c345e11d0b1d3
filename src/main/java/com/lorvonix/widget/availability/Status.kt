/*
 * Enumerates six availability states, including two pending states and TRIP.
 */
package com.lorvonix.widget.availability

enum class Status {
    UNKNOWN, PENDING_AVAIL, PENDING_UNAVAIL, AVAILABLE, UNAVAILABLE, TRIP
}
