/*
 * Resolves status strings to constants by exact match, treating anything unmatched as CLOSED.
 */
package com.lorvonix.domain.model

enum class PelneLinStatusType(val status: String) {
    CLOSED("CLOSED"),
    ENABLED("ENABLED"),
    DISABLED("DISABLED"),
    APPLIED("APPLIED"),
    REJECTED("REJECTED");

    companion object {
        fun fromStatus(status: String?): PelneLinStatusType {
            PelneLinStatusType.values().forEach {
                if (it.status == status) {
                    return it
                }
            }
            // A null status, or one such as "enabled" in lowercase, yields CLOSED.
            return CLOSED
        }
    }
}
