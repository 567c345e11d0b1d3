/*
 * Holds a call-to-action label, whose action and type may each be null.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.CampaignCallActionType

data class CampaignCallToActionDTO(
    val text: String,
    val action: String?,
    val type: CampaignCallActionType?
)
