/*
 * Carries page text from JSON: titles, a description, the same bulleted main-content type used by
 * the completed-page model, a terms-and-conditions block and one button label. Absent keys stay
 * null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PosActivationPageApplicationFormData(
    @SerializedName("pageTitle") val pageTitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("mainContent") val mainContent: PosActivationMainContentData?,
    @SerializedName("termsAndConditions") val termsAndConditions: PosActivationTermsAndConditionsData?,
    @SerializedName("button") val button: String?,
)
