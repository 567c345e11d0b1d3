/*
 * Holds a campaign's display fields; only its two countdown fields can change after creation.
 */
package com.lorvonix.domain.model.uimodel

data class CampaignUIModel(
        val id: String,
        val imageUrl: String,
        var counterTimeInt: Int?,
        var counterTime: String,
        val title: String,
        val text: String
)
