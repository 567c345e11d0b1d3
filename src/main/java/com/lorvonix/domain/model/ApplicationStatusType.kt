package com.lorvonix.domain.model

/**
 * Application status values; the empty companion object lets extension functions be declared on
 * it.
 */
enum class ApplicationStatusType {
    NA, PENDING, REJECTED, APPROVED;
    companion object
}
