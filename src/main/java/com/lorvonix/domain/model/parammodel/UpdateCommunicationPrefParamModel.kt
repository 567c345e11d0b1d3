/*
 * Pairs a communication preference type with whether it is accepted; equality is identity.
 */
package com.lorvonix.domain.model.parammodel

import com.lorvonix.domain.model.CommunicationPrefType

class UpdateCommunicationPrefParamModel(
    val type: CommunicationPrefType,
    val isAccepted: Boolean
)
