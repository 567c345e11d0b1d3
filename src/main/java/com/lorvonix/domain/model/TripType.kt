package com.lorvonix.domain.model

/**
 * Trip kinds, the active trip or the next one, as plain constants.
 */
enum class TripType {
    ACTIVE,
    NEXT
}
