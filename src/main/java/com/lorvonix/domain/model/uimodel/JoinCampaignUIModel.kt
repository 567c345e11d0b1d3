/*
 * Wraps a single message string for a campaign join result.
 */
package com.lorvonix.domain.model.uimodel

data class JoinCampaignUIModel(
    val message: String
)
