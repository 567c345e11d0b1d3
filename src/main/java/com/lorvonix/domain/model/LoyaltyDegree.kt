/*
 * Loyalty levels with integer values running from UNKNOWN at -1 to ELITE_PLUS at 5.
 */
package com.lorvonix.domain.model

enum class LoyaltyDegree(val value: Int) {
    UNKNOWN(-1),
    TRIAL(0),
    STANDARD(1),
    SILVER(2),
    GOLD(3),
    ELITE(4),
    ELITE_PLUS(5);

    companion object
}
