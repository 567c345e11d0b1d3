package com.lorvonix.data.model.request

import H9.b_2

/**
 * Each flag is a nullable Boolean, so a caller can pass null rather than false, and each flag is
 * set on its own.
 */
class UpdateCommunicationPrefRequest(
    @b_2("isSmsAccepted")
    private val isSmsAccepted: Boolean?,
    @b_2("isEmailAccepted")
    private val isEmailAccepted: Boolean?,
    @b_2("isNotificationAccepted")
    private val isNotificationAccepted: Boolean?
)
