/*
 * Pairs a candidate's terms-acceptance flag with an application step type.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.CandidateApplicationStepType

data class CandidateStatusUIModel(
    val isTermsAccepted: Boolean,
    val step: CandidateApplicationStepType
)
