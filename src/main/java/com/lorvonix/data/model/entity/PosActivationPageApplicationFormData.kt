package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Every field is nullable. termsAndConditions and mainContent are nested objects that may be
 * absent.
 */
data class PosActivationPageApplicationFormData(
    @FieldAlias("pageTitle") val pageTitle: String?,
    @FieldAlias("title") val title: String?,
    @FieldAlias("description") val description: String?,
    @FieldAlias("mainContent") val mainContent: PosActivationMainContentData?,
    @FieldAlias("termsAndConditions") val termsAndConditions: PosActivationTermsAndConditionsData?,
    @FieldAlias("button") val button: String?,
)
