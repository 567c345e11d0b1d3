/*
 * Wraps a tiered campaign filter as a page source key, so paging requests carry that filter.
 */
package com.lorvonix.domain.model.parammodel

import com.lorvonix.domain.usecase.gettieredcampaigns.GetTieredCampaignsUseCase
import pager.PageSource

data class TieredCampaignsParams(
    val filter: GetTieredCampaignsUseCase.Filter,
) : PageSource.Key()
