package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The isCurrent property is read from the key named currentStep, not isCurrent.
 */
data class VerifyStepData(
    @FieldAlias("stepStatus")
    val stepStatus: Int? = null,
    @FieldAlias("currentStep")
    val isCurrent: Boolean? = null,
    @FieldAlias("text")
    val text: String? = null
)
