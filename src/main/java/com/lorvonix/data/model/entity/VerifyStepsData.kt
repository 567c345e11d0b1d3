package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * verifySteps may be null rather than empty when no steps arrive.
 */
data class VerifyStepsData(
    @FieldAlias("verifySteps")
    val verifySteps: List<VerifyStepData>? = null,
    @FieldAlias("status")
    val status: Int? = null,
    @FieldAlias("infoText")
    val infoText: String? = null
)
