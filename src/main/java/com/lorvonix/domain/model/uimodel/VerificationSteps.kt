/*
 * Bundles an ordered list of steps with one overall AttemptResult and an info text.
 */
package com.lorvonix.domain.model.uimodel

import app.verifyprofile.base.AttemptResult

data class VerificationSteps(
    val steps: List<VerificationStep>,
    val totalStatus: AttemptResult,
    val infoText: String
)
