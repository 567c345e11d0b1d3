package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Four independent nullable flags; callers must decide what null means for each one.
 */
data class BioVerificationControlData(
    @b_2("isInProgress") val isInProgress: Boolean?,
    @b_2("isBioBanActive") val isBioBanActive: Boolean?,
    @b_2("isReferencePhotoExists") val isReferencePhotoExists: Boolean?,
    @b_2("showPopUp") val showPopUp: Boolean?
)
