/*
 * Availability states with integer ids: AVAILABLE is 0, UNAVAILABLE is -1.
 */
package com.lorvonix.data.model.event

enum class StatusType(val id: Int) {
    UNAVAILABLE(-1),
    AVAILABLE(0),
}
