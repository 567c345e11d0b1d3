package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Nullable Booleans give three states: accepted, declined, or not set.
 */
class CommunicationPrefsData {
    @b_2("isEmailAccepted") val isEmailAccepted: Boolean? = null

    @b_2("isNotificationAccepted") val isNotificationAccepted: Boolean? = null

    @b_2("isSmsAccepted") val isSmsAccepted: Boolean? = null
}
