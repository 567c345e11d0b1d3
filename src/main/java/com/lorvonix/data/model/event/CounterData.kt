package com.lorvonix.data.model.event

import H9.b_2

/**
 * showCounter is private, so only startedAt can be read outside this class.
 */
class CounterData(
    @b_2("showCounter")
    private val showCounter: Boolean,
    @b_2("counterStartedAt")
    val startedAt: Long,
)
