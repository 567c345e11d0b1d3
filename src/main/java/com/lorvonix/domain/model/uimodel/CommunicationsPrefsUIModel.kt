/*
 * Immutable set of three consent flags, one each for SMS, email and notifications.
 */
package com.lorvonix.domain.model.uimodel

data class CommunicationsPrefsUIModel(
    val isSmsAccepted: Boolean,
    val isEmailAccepted: Boolean,
    val isNotificationAccepted: Boolean
)
