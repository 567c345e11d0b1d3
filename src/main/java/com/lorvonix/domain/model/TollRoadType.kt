/*
 * Classifies toll roads from strings by exact match.
 */
package com.lorvonix.domain.model

enum class TollRoadType(val type: String) {
    BRIDGE("BRIDGE"),
    TUNNEL("TUNNEL"),
    OTHER("OTHER");


    companion object {
        fun fromType(type: String?): TollRoadType {
            TollRoadType.values().forEach {
                if (it.type == type)
                    return it
            }
            // A null or unrecognized string always becomes OTHER.
            return OTHER
        }
    }
}
