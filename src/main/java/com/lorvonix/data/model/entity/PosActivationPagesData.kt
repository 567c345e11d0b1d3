/*
 * Groups the application form and completed-page payloads that Gson reads from JSON; an absent key
 * leaves its property null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PosActivationPagesData(
    @SerializedName("applicationForm")
    val applicationForm: PosActivationPageApplicationFormData? = null,
    @SerializedName("applicationCompletedPage")
    val applicationCompletedPage: PosActivationPageApplicationCompletedData? = null,
)
