package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Either page may be absent, and each one defaults to null on its own.
 */
data class PosActivationPagesData(
    @b_2("applicationForm")
    val applicationForm: PosActivationPageApplicationFormData? = null,
    @b_2("applicationCompletedPage")
    val applicationCompletedPage: PosActivationPageApplicationCompletedData? = null,
)
