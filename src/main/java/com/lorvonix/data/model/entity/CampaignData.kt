package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Property counterTimeInt is tagged "timeRemaining" and, being Int?, may be null.
 */
data class CampaignData(
    @b_2("id") val id: String?,
    @b_2("imageUrl") val imageUrl: String?,
    @b_2("timeRemaining") val counterTimeInt: Int?,
    @b_2("title") val title: String?,
    @b_2("text") val text: String?,
    @b_2("isJoined") val isJoined: Boolean?
)
