package com.lorvonix.data.model.entity

import H9.b_2

/**
 * All three fields are nullable, so callers must handle each being null.
 */
data class TripPreferencesWarningMessageData(
    @b_2("title")
    val title: String?,

    @b_2("body")
    val body: String?,

    @b_2("info")
    val info: String?
)
