package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Property text is tagged "title", not "text", and all three fields may be null.
 */
data class CampaignButtonData(
    @b_2("title") val text: String?,
    @b_2("action") val action: String?,
    @b_2("type") val type: String?
)
