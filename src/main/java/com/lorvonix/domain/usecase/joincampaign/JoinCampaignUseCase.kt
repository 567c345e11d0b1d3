/*
 * Builds a join request from a campaign ID, sends it through the campaign repository, and reduces
 * the reply to a UI model that carries only the message text. Failures from the repository pass
 * through as failures of the UI model type.
 */
package com.lorvonix.domain.usecase.joincampaign

import result.ApiResult
import result.castFailure
import app.campaign.CampaignRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.JoinCampaignRequest
import com.lorvonix.domain.model.uimodel.JoinCampaignUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.extensions.orEmpty

/**
 * Maps raw API response to JoinCampaignUIModel.
 * - Null body (no "data") -> Failure(EmptyDataException)
 * - Non-null body -> Success(JoinCampaignUIModel(message = "..."))
 */
class JoinCampaignUseCase(
    private val campaignRepository: CampaignRepository
) : BaseApiUseCase<JoinCampaignUIModel, String>() {

    /**
     * Delegates to execute, so callers through the base use case and direct callers get the same
     * result.
     */
    override suspend fun perform(campaignId: String): ApiResult<JoinCampaignUIModel> =
        execute(campaignId)

    suspend fun execute(campaignId: String): ApiResult<JoinCampaignUIModel> {
        // A null from the repository is treated as a failure with EmptyDataException, the same as
        // a success whose body is missing.
        return when (val apiResult = campaignRepository.joinCampaign(JoinCampaignRequest(campaignId)) ?: ApiResult.Failure(EmptyDataException)) {
            is ApiResult.Failure ->
                castFailure<JoinCampaignUIModel, Any?>(apiResult)

            is ApiResult.Success -> apiResult.response?.data
                ?.let { body ->
                    val uiModel = JoinCampaignUIModel(
                        message = body.message.orEmpty()
                    )
                    ApiResult.Success(uiModel)
                }
                ?: ApiResult.Failure(EmptyDataException)
        }
    }

    companion object {
        internal const val TAG = "JoinCampaignUseCase"
    }
}
