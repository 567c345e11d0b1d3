package com.lorvonix.domain.model.parammodel

/**
 * The communication preference update (type and whether it is accepted) under the name some
 * callers use.
 */
typealias UpdateCommunicationPreferenceParam = UpdateCommunicationPrefParamModel
