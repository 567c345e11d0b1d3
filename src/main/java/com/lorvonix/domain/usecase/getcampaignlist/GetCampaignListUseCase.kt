/*
 * Fetches the campaign list from the repository and maps each entry into a CampaignUIModel,
 * returning the list inside ApiResult. perform ignores its Unit parameter and calls execute.
 * Failures follow the detail use case's rules: a null result or missing data becomes
 * Failure(EmptyDataException), and a repository failure is re-typed.
 */
package com.lorvonix.domain.usecase.getcampaignlist

import app.campaign.CampaignRepository
import app.extensions.orEmpty
import result.ApiResult
import result.toFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.CampaignUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class GetCampaignListUseCase(
    private val campaignRepository: CampaignRepository
) : BaseApiUseCase<List<CampaignUIModel>, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<List<CampaignUIModel>> {
        return execute()
    }

    suspend fun execute(): ApiResult<List<CampaignUIModel>> {
        return when (val result = campaignRepository.getCampaigns() ?: ApiResult.Failure(EmptyDataException)) {
            is ApiResult.Success -> {
                // A null campaigns list inside present data still yields Success with an empty
                // list, whereas null data itself is a failure.
                result.response?.data?.let {
                    // counterTime is the string form of counterTimeInt, so a value of 30 gives
                    // "30" next to the raw number.
                    ApiResult.Success(
                        it.campaigns?.map { campaignInfo ->
                            CampaignUIModel(
                                id = campaignInfo.id.orEmpty(),
                                imageUrl = campaignInfo.imageUrl.orEmpty(),
                                counterTimeInt = campaignInfo.counterTimeInt,
                                counterTime = campaignInfo.counterTimeInt.toString(),
                                title = campaignInfo.title.orEmpty(),
                                text = campaignInfo.text.orEmpty()
                            )
                        } ?: emptyList()
                    )
                } ?: ApiResult.Failure(EmptyDataException)
            }
            is ApiResult.Failure -> result.toFailure<List<CampaignUIModel>>()
        }
    }

    companion object {
        const val TAG = "GetCampaignListUseCase"
    }
}
