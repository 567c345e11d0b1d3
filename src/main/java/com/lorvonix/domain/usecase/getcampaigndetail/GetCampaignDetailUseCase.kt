/*
 * Fetches one campaign by id from the campaign repository and turns the reply into a
 * CampaignDetailUIModel wrapped in ApiResult. perform, the BaseApiUseCase entry point, passes its
 * String parameter straight to execute. execute builds the request, calls the repository and maps
 * the result. A null repository result and a success without data both end as
 * Failure(EmptyDataException), while a repository failure is re-typed through toFailure.
 */
package com.lorvonix.domain.usecase.getcampaigndetail

import app.campaign.CampaignRepository
import app.extensions.isTrue
import app.extensions.orEmpty
import result.ApiResult
import result.toFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.GetCampaignDetailRequest
import com.lorvonix.domain.model.CampaignCallActionType
import com.lorvonix.domain.model.uimodel.CampaignCallToActionDTO
import com.lorvonix.domain.model.uimodel.CampaignDetailUIModel
import com.lorvonix.domain.model.uimodel.CampaignInfoDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class GetCampaignDetailUseCase(
    private val campaignRepository: CampaignRepository
) : BaseApiUseCase<CampaignDetailUIModel, String>() {

    override suspend fun perform(param: String): ApiResult<CampaignDetailUIModel> {
        return execute(param)
    }

    /**
     * Callers of perform and callers of execute get the same result, since perform only forwards
     * here.
     */
    suspend fun execute(campaignId: String): ApiResult<CampaignDetailUIModel> {
        // Folding a null repository result into a Failure means the when needs only the two
        // ApiResult branches.
        return when (val result = campaignRepository.getCampaignDetail(GetCampaignDetailRequest(campaignId)) ?: ApiResult.Failure(EmptyDataException)) {
            is ApiResult.Success -> {
                // Success alone is not enough: a null response or null data makes the let skip,
                // falling through to Failure(EmptyDataException).
                result.response?.data?.let {
                    // button may be null. Its type goes through the same null guard, so the
                    // call-to-action type is null when no CampaignCallActionType entry's type
                    // equals it. A missing meta list maps to an empty info list rather than a
                    // failure.
                    val button = it.button
                    ApiResult.Success(
                        CampaignDetailUIModel(
                            it.id.orEmpty(),
                            it.imageUrl.orEmpty(),
                            it.title.orEmpty(),
                            it.text.orEmpty(),
                            it.terms.orEmpty(),
                            CampaignCallToActionDTO(
                                text = button?.text.orEmpty(),
                                action = button?.action.orEmpty(),
                                type = CampaignCallActionType.values()
                                    .firstOrNull { type -> type.type == button?.type.orEmpty() }
                            ),
                            it.alreadyJoinedMessage.orEmpty(),
                            it.endedMessage.orEmpty(),
                            it.isJoined.isTrue(),
                            it.meta?.map { campaignDetailDto ->
                                CampaignInfoDTO(
                                    title = campaignDetailDto.title.orEmpty(),
                                    value = campaignDetailDto.value.orEmpty()
                                )
                            } ?: emptyList()
                        )
                    )
                } ?: ApiResult.Failure(EmptyDataException)
            }
            is ApiResult.Failure -> result.toFailure<CampaignDetailUIModel>()
        }
    }

    companion object {
        const val TAG = "GetCampaignDetailUseCase"
    }
}
