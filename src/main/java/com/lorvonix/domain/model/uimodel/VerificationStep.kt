/*
 * One step row: an id, text and StepStatus, plus three Boolean flags that nothing here checks
 * against each other.
 */
package com.lorvonix.domain.model.uimodel

import app.verifyprofile.base.StepStatus

data class VerificationStep(
    val id: Int,
    val text: String,
    val verifyStatus: StepStatus,
    val isNextStep: Boolean,
    val isLastItem: Boolean,
    val lastTryVisible: Boolean
)
