package com.lorvonix.data.model.entity

import H9.b_2

/**
 * required is nullable, so an absent flag is distinct from false.
 */
data class DriverAgreementsData(
    @b_2("code") val code: String?,
    @b_2("id") val id: String?,
    @b_2("darkUrl") val darkUrl: String?,
    @b_2("lightUrl") val lightUrl: String?,
    @b_2("title") val title: String?,
    @b_2("buttonText") val buttonText: String?,
    @b_2("required") val required: Boolean?,
)
