/*
 * Pairs a trip id with the deny reason for rejecting it.
 */
package com.lorvonix.domain.model.parammodel

import com.lorvonix.domain.model.DenyReasonType

data class RejectTripParamModel(
    val id: String,
    val denyReason: DenyReasonType
)
