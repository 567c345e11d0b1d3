/*
 * Gathers what one campaign detail shows, including its join state and messages for the joined and
 * ended cases.
 */
package com.lorvonix.domain.model.uimodel

data class CampaignDetailUIModel(
    val id: String,
    val imageUrl: String,
    val title: String,
    val text: String,
    val terms: String,
    val button: CampaignCallToActionDTO,
    val alreadyJoinedMessage: String,
    val endedMessage: String,
    val isJoined: Boolean,
    val meta: List<CampaignInfoDTO>?
)
