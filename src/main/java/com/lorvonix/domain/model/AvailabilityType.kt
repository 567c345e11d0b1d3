/*
 * Availability states with a nullable integer code, though every constant here supplies one.
 */
package com.lorvonix.domain.model

enum class AvailabilityType(val type: Int?) {
    AVAILABLE(0),
    UNAVAILABLE(-1),
    UNKNOWN(2);

    companion object
}
