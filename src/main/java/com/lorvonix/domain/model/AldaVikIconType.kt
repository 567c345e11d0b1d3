/*
 * Maps icon type strings to constants by exact, case-sensitive match, with YELLOW_TAXI as the
 * fallback.
 */
package com.lorvonix.domain.model

enum class AldaVikIconType(val type: String) {
    YELLOW_TAXI("YELLOW_TAXI"),
    TURQUOISE_TAXI("TURQUOISE_TAXI"),
    LARGE_TAXI("LARGE_TAXI"),
    BLACK_TAXI("BLACK_TAXI"),
    SOFT_POS("SOFT_POS");

    companion object {
        fun fromType(type: String?): AldaVikIconType {
            AldaVikIconType.values().forEach {
                if (it.type == type)
                    return it
            }
            // A null or unmatched string, such as "yellow_taxi" in lowercase, lands here.
            return YELLOW_TAXI
        }
    }
}
