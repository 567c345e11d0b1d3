package com.lorvonix.data.model.entity

import H9.b_2

/**
 * All three texts are optional, and any text that is not passed stays null.
 */
data class PosActivationTermsAndConditionsData(
    @b_2("title")
    val title: String? = null,
    @b_2("body")
    val body: String? = null,
    @b_2("agreementText")
    val agreementText: String? = null
)
