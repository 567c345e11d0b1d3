package com.lorvonix.domain.model

/**
 * Update kinds, soft or forced, as plain constants with no data.
 */
enum class UpdateType {
    SOFT_UPDATE,
    FORCE_UPDATE
}
