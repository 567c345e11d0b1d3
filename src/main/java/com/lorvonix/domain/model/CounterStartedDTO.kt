/*
 * Counter state pairing a show flag with the Long value for its start.
 */
package com.lorvonix.domain.model

data class CounterStartedDTO(
        val showCounter: Boolean,
        val counterStartedAt: Long
)
