/*
 * Maps taxi type strings to constants by exact, case-sensitive match.
 */
package com.lorvonix.domain.model

enum class TaxiType(val type: String) {
    YELLOW("YELLOW"),
    TURQUOISE("TURQUOISE"),
    CABIN("CABIN"),
    LARGE("LARGE"),
    BLACK("BLACK");


    companion object {
        fun fromType(type: String?): TaxiType {
            TaxiType.values().forEach {
                if (it.type == type)
                    return it
            }
            // A null or unknown string, such as "GREEN", falls back to YELLOW.
            return YELLOW
        }
    }
}
