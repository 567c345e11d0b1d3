package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Both texts are nullable, so supply fallbacks before showing a button.
 */
data class MultiCampaignData(
    @FieldAlias("title")
    var title: String? = null,
    @FieldAlias("buttonText")
    var buttonText: String? = null
)
