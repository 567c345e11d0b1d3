/*
 * Fetches the profile performance from the repository and reshapes it into a UI model holding the
 * current and next loyalty tiers and an integer progress percentage. A repository failure is
 * passed through unchanged via toFailure. A success without data becomes an EmptyDataException
 * failure. perform only delegates to execute and ignores its Unit parameter.
 */
package com.lorvonix.domain.usecase.getperformance

import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import result.ApiResult
import result.toFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.CurrentLoyaltyDTO
import com.lorvonix.domain.model.uimodel.NextLoyaltyDTO
import com.lorvonix.domain.model.uimodel.PerformanceUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import repository.ProfileRepository

class GetPerformanceUseCase(
    private val repository: ProfileRepository,
) : BaseApiUseCase<PerformanceUIModel, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<PerformanceUIModel> =
        execute()

    suspend fun execute():
        ApiResult<PerformanceUIModel> {

        return when (val result = repository.getPerformance()) {
            is ApiResult.Success -> {
                // A success whose body lacks data is still reported as a failure, so callers never
                // receive a model built from nothing.
                val data = result.value.data
                    ?: return ApiResult.Failure(EmptyDataException)

                val currentLoyalty = data.currentLoyalty

                val currentDTO = CurrentLoyaltyDTO(
                    degree = currentLoyalty?.degree.orEmpty(),
                    tripCount = currentLoyalty?.tripCount.toString(),
                    rating = GetPerformanceResponseMapper.formatTwoDecimals(currentLoyalty?.rating),
                    image = currentLoyalty?.image.orEmpty()
                )

                val nextLoyalty = data.nextLoyalty

                // When the response has no next tier, the model gets a null nextLoyalty rather
                // than an empty placeholder.
                val nextDTO = nextLoyalty?.let {
                    NextLoyaltyDTO(
                        degree = it.degree.orEmpty(),
                        tripCount = it.tripCount.toString(),
                        rating = GetPerformanceResponseMapper.formatTwoDecimals(it.rating),
                        image = it.image.orEmpty()
                    )
                }

                // A missing tier or trip count counts as zero, which sends the progress
                // calculation below to its zero branch.
                val currentTripCount = currentLoyalty?.tripCount.unboxIntOrZero()
                val nextTripCount = nextLoyalty?.tripCount.unboxIntOrZero()
                // Percentage as an int, never below zero
                val progress = if (currentTripCount > 0 && nextTripCount > 0) {
                    val total = nextTripCount.toDouble()
                    val current = currentTripCount.toDouble()
                    // Progress is current trips as a share of the next tier's trip count. For
                    // example, 30 of 120 gives 25, and 2 of 3 gives 66.67, which toInt truncates
                    // to 66.
                    val rawProgress = (current * 100.0) / total
                    (if (rawProgress < 0) 0.0 else rawProgress).toInt()
                } else 0

                val uiModel = PerformanceUIModel(
                    currentLoyalty = currentDTO,
                    nextLoyalty = nextDTO,
                    progressRate = progress
                )
                ApiResult.Success(uiModel)
            }
            is ApiResult.Failure -> result.toFailure()
        }
    }

    companion object {
        const val TAG = "GetPerformanceUseCase"
    }
}
