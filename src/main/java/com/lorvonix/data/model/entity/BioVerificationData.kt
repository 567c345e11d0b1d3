package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Property names add a Data suffix that the tags lack, and either flow may be null.
 */
data class BioVerificationData(
    @b_2("referencePhotoFlow") val referencePhotoFlowData: VerificationInfoData?,
    @b_2("bioVerificationFlow") val bioVerificationFlowData: VerificationInfoData?
)
