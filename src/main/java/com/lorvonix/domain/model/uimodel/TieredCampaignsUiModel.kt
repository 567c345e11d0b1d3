/*
 * One page of campaign details, with its page number and whether another follows.
 */
package com.lorvonix.domain.model.uimodel

import app.collection.ImmutableList

data class TieredCampaignsUiModel(
    val hasNext: Boolean,
    val currentPage: Int,
    val campaigns: ImmutableList<AldaVikDetailUiModel>,
)
