/*
 * Turns the repository's loyalty result into the loyalty detail UI model, and passes any
 * non-success result on as a failure. The injected response mapper supplies icon data by degree
 * id, both for the current degree and for each listed degree. Missing nested fields fall back to
 * empty strings, zeros or null sections rather than failing.
 */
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
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.unboxDoubleOrZero
import app.extensions.unboxIntOrZero
import result.ApiResult
import result.toFailure

class GetLoyaltyResultMapper(
    private val responseMapper: GetLoyaltyResponseMapper
) {

    fun mapResult(result: ApiResult<GetLoyaltyResponse>): ApiResult<LoyaltyDetailUIModel> {
        // Non-success results are converted with toFailure and nothing is mapped.
        if (result !is ApiResult.Success) {
            return result.toFailure()
        }

        // A success whose payload is null becomes an EmptyDataException failure, the only failure
        // this mapper creates itself.
        val data = result.data.data ?: return ApiResult.Failure(EmptyDataException)

        val currentDegreeInfo = data.currentDegree
        // A null current degree id gives a null icon, so the background URL becomes empty,
        // features becomes a new empty list and textColor stays null.
        val iconModel = responseMapper.findIconByDegree(
            degreeId = currentDegreeInfo?.id
        )

        val currentDegree = CurrentDegreeDTO(
            title = currentDegreeInfo?.featureTitle.orEmpty(),
            backgroundUrl = iconModel?.backgroundUrl.orEmpty(),
            features = iconModel?.features ?: arrayListOf(),
            info = DegreeInfoDTO(
                title = currentDegreeInfo?.info?.title.orEmpty(),
                description = currentDegreeInfo?.info?.description.orEmpty()
            ),
            textColor = iconModel?.textColor
        )

        // Each optional section (info, trip, rating) is null when its source object is absent,
        // while its inner fields default to empty or zero; for example, a trip with a null
        // nextCount maps to nextCount 0.
        val stats = CurrentStatsDTO(
            title = data.stats?.title?.text.orEmpty(),
            warning = data.stats?.title?.warning.orEmpty(),
            nextDegreeInfo = DegreeInfoDTO(
                title = data.stats?.title?.info?.title.orEmpty(),
                description = data.stats?.title?.info?.description.orEmpty()
            ),
            info = data.stats?.info?.let { info ->
                DegreeStatusInfoDTO(
                    message = info.message.orEmpty(),
                    actionText = info.action?.text.orEmpty()
                )
            },
            tripPerformance = data.stats?.performance?.trip?.let { tripInfo ->
                DegreeTripPerformance(
                    count = tripInfo.currentCount.unboxIntOrZero(),
                    nextCount = tripInfo.nextCount.unboxIntOrZero(),
                    title = tripInfo.title.orEmpty()
                )
            },
            ratePerformance = data.stats?.performance?.rating?.let { ratePerf ->
                DegreeRatePerformance(
                    title = ratePerf.title.orEmpty(),
                    current = ratePerf.current.unboxDoubleOrZero(),
                    next = ratePerf.next.unboxDoubleOrZero()
                )
            }
        )

        // Degrees without a matching icon are dropped, so with response ids 1, 2 and 3 and icons
        // only for 1 and 3, two entries remain; a null degree list gives an empty list.
        val loyaltyDegrees: List<LoyaltyDegreeDTO> = data.degrees.orEmpty().mapNotNull { degreeInfo ->
            val degreeIcon = responseMapper.findIconByDegree(degreeId = degreeInfo.id) ?: return@mapNotNull null
            LoyaltyDegreeDTO(
                isAchieved = degreeInfo.isAchieved.isTrue(),
                showWarning = degreeInfo.showWarning.isTrue(),
                nextDegreeProgress = degreeInfo.nextDegreeProgress.unboxIntOrZero(),
                degree = degreeIcon
            )
        }

        val loyalty = LoyaltyDetailUIModel(
            degree = currentDegree,
            stats = stats,
            degrees = loyaltyDegrees
        )

        return ApiResult.Success(data = loyalty)
    }
}
