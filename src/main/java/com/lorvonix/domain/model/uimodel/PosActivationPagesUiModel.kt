/*
 * Pairs the form content and completion page content of the POS activation flow.
 */
package com.lorvonix.domain.model.uimodel

data class PosActivationPagesUiModel(
    val applicationForm: PosActivationApplicationFormDTO,
    val applicationCompletedPage: PosActivationApplicationCompletedDTO
)
