package com.lorvonix.domain.usecase.getloyalty

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.response.GetLoyaltyResponse
import com.lorvonix.domain.model.DegreeInfoDTO
import com.lorvonix.domain.model.DegreeRatePerformance
import com.lorvonix.domain.model.DegreeStatusInfoDTO
import com.lorvonix.domain.model.DegreeTripPerformance
import com.lorvonix.domain.model.uimodel.CurrentDegreeDTO
import com.lorvonix.domain.model.uimodel.CurrentStatsDTO
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeDTO
import com.lorvonix.domain.model.uimodel.LoyaltyDetailUIModel
import extensions.isTrue
import extensions.orEmpty
import extensions.unboxDoubleOrZero
import extensions.unboxIntOrZero
import results.ApiResult
import results.toFailure

class GetLoyaltyResultMapper(
    private val responseMapper: GetLoyaltyResponseMapper
) {

    fun mapResult(result: ApiResult<GetLoyaltyResponse>): ApiResult<LoyaltyDetailUIModel> {
        // Any non-success result is turned into a failure without reading its body.
        if (result !is ApiResult.Success) {
            return result.toFailure()
        }

        // A success whose body is null is reported as EmptyDataException rather than as an empty
        // model.
        val data = result.data.data ?: return ApiResult.Failure(EmptyDataException.instance)

        val currentDegreeInfo = data.currentDegree
        // A missing current degree still yields a CurrentDegreeDTO: its texts become empty
        // strings, features an empty list and titleColor stays null.
        val iconModel = responseMapper.findIconByDegree(
            degreeId = currentDegreeInfo?.id
        )

        val currentDegree = CurrentDegreeDTO(
            id = currentDegreeInfo?.featureTitle.orEmpty(),
            imageUrl = iconModel?.backgroundUrl.orEmpty(),
            features = iconModel?.features ?: arrayListOf(),
            info = DegreeInfoDTO(
                title = currentDegreeInfo?.info?.title.orEmpty(),
                description = currentDegreeInfo?.info?.description.orEmpty()
            ),
            titleColor = iconModel?.textColor
        )

        val stats = CurrentStatsDTO(
            statTitle = data.stats?.title?.text.orEmpty(),
            statWarning = data.stats?.title?.warning.orEmpty(),
            statInfo = DegreeInfoDTO(
                title = data.stats?.title?.info?.title.orEmpty(),
                description = data.stats?.title?.info?.description.orEmpty()
            ),
            actionDegreeStatus = data.stats?.info?.let { info ->
                DegreeStatusInfoDTO(
                    text = info.message.orEmpty(),
                    action = info.action?.text.orEmpty()
                )
            },
            degreeTripPerf = data.stats?.performance?.trip?.let { tripInfo ->
                DegreeTripPerformance(
                    currentCount = tripInfo.currentCount.unboxIntOrZero(),
                    nextCount = tripInfo.nextCount.unboxIntOrZero(),
                    title = tripInfo.title.orEmpty()
                )
            },
            degreeRatePerf = data.stats?.performance?.rating?.let { ratePerf ->
                DegreeRatePerformance(
                    title = ratePerf.title.orEmpty(),
                    currentRate = ratePerf.current.unboxDoubleOrZero(),
                    nextRate = ratePerf.next.unboxDoubleOrZero()
                )
            }
        )

        // Degrees with no matching icon are dropped, so this list can be shorter than
        // data.degrees. The remaining degrees keep their response order.
        val loyaltyDegrees: List<LoyaltyDegreeDTO> = data.degrees.orEmpty().mapNotNull { degreeInfo ->
            val degreeIcon = responseMapper.findIconByDegree(degreeId = degreeInfo.id) ?: return@mapNotNull null
            LoyaltyDegreeDTO(
                isAchieved = degreeInfo.isAchieved.isTrue(),
                showWarning = degreeInfo.showWarning.isTrue(),
                percentage = degreeInfo.nextDegreeProgress.unboxIntOrZero(),
                icon = degreeIcon
            )
        }

        val loyalty = LoyaltyDetailUIModel(
            degree = currentDegree,
            stats = stats,
            loyalty = loyaltyDegrees
        )

        return ApiResult.Success(data = loyalty)
    }
}
