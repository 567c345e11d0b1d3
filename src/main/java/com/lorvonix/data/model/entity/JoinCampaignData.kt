package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Holds a single nullable message whose default is null.
 */
data class JoinCampaignData(
    @FieldAlias("message")
    var message: String? = null
)
