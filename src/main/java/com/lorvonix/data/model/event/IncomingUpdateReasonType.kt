/*
 * Names incoming update reasons by integer id; UNKNOWN uses -1, outside the others.
 */
package com.lorvonix.data.model.event

enum class IncomingUpdateReasonType(val id: Int) {
    PRIORITY(0),
    LOYALTY_DEGREE(1),
    ANNOUNCEMENT(2),
    UNHANDLED_TRIP(3),
    FORCE_SESSION_RESTORE(4),
    BIO_VERIFICATION(11),
    UNKNOWN(-1),
}
