/*
 * Maps a page of the campaign list to TieredCampaignsUiModel and reuses AldaVikDetailMapper for
 * each campaign.
 */
package com.lorvonix.domain.usecase.gettieredcampaigns

import app.collection.ImmutableList
import app.extensions.unboxIntOrZero
import com.lorvonix.domain.model.uimodel.TieredCampaignsUiModel
import com.lorvonix.domain.usecase.gettieredcampaigndetail.AldaVikDetailMapper
import com.lorvonix.data.model.entity.TieredCampaignsData

class TieredCampaignsMapper(
    private val campaignMapper: AldaVikDetailMapper,
) {
    /**
     * hasNext needs a next page number greater than the current one, with a null current counted
     * as 0. For example, next 3 and current 2 give true, and next 2 and current 2 give false.
     * Missing pagination gives false and page 0.
     */
    fun map(data: TieredCampaignsData) = TieredCampaignsUiModel(
        hasNext = data.pagination?.next != null &&
            data.pagination.next > data.pagination.current.unboxIntOrZero(),
        currentPage = data.pagination?.current.unboxIntOrZero(),
        campaigns = ImmutableList(data.campaigns.orEmpty().map(campaignMapper::map))
    )
}
