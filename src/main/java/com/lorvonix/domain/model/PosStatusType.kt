package com.lorvonix.domain.model

/**
 * Has the same constants and strings as PelneLinStatusType, but no fromStatus lookup.
 */
enum class PosStatusType(val status: String) {
    CLOSED("CLOSED"),
    ENABLED("ENABLED"),
    DISABLED("DISABLED"),
    APPLIED("APPLIED"),
    REJECTED("REJECTED");

    companion object
}
