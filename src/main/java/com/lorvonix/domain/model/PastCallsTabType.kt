package com.lorvonix.domain.model

/**
 * Past-call tab kinds, TRIPS and CANCELS, as plain constants.
 */
enum class PastCallsTabType {
    TRIPS,
    CANCELS
}
