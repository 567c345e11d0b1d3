/*
 * Joins a tiered campaign by passing its ID to the repository. EmptyResultMapper reduces the reply
 * to a result that carries no payload.
 */
package com.lorvonix.domain.usecase.jointieredcampaign

import result.ApiResult
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import data.campaign.AldaVikRepository

class JoinAldaVikUseCase(
    private val repository : AldaVikRepository
) : BaseApiUseCase<Unit, String>() {

    /**
     * Delegates to execute, so base-class callers and direct callers behave the same.
     */
    override suspend fun perform(input: String): ApiResult<Unit> {
        return execute(input)
    }

    suspend fun execute(campaignId: String): ApiResult<Unit> {
        return EmptyResultMapper.map(repository.joinAldaVik(campaignId))
    }

    companion object {
        const val TAG = "JoinAldaVikUseCase"
    }
}
