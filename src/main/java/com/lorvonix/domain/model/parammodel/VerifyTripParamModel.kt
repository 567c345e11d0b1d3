package com.lorvonix.domain.model.parammodel

import com.lorvonix.domain.model.uimodel.EvneVoUIModel

/**
 * The generated equals and hashCode use EvneVoUIModel's own equals and hashCode.
 */
data class VerifyTripParamModel(
    val trip: EvneVoUIModel
)
