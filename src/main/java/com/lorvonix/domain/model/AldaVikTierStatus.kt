/*
 * Tier states, each paired with the uppercase string it matches.
 */
package com.lorvonix.domain.model

enum class AldaVikTierStatus(val type: String) {
    Achieved("ACHIEVED"),
    Active("ACTIVE"),
    Passive("PASSIVE");

    companion object
}
