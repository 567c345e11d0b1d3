/*
 * Loads feedback from CommentRepository and maps it directly into a FeedbackUIModel, with no
 * separate mapper. A success with data yields the analysis groups and counts, the star map and a
 * formatted rating. Null data becomes Failure(EmptyDataException), and a repository failure is
 * forwarded through castFailure.
 */
package com.lorvonix.domain.usecase.getfeedback

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.CommentAnalysisDTO
import com.lorvonix.domain.model.uimodel.FeedbackUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.comments.CommentRepository
import app.extensions.orEmpty
import app.extensions.unboxDoubleOrZero
import app.extensions.unboxIntOrZero
import result.ApiResult
import result.castFailure
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class GetFeedbackUseCase(
    private val repository: CommentRepository
) : BaseApiUseCase<FeedbackUIModel, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<FeedbackUIModel> = execute()

    suspend fun execute(): ApiResult<FeedbackUIModel> {
        return when (val result = repository.getFeedback()) {
            is ApiResult.Success -> result.response.data?.let { data ->
                ApiResult.Success(
                    FeedbackUIModel(
                        analysis = data.analysis?.map {
                            CommentAnalysisDTO(
                                group = it.group.orEmpty(),
                                count = it.count.unboxIntOrZero(),
                            )
                        }.orEmpty(),
                        stars = data.stars ?: emptyMap(),
                        // Rating truncated to two decimals, with a comma as decimal separator
                        formattedRating = data.rating.unboxDoubleOrZero().let { rating ->
                            DecimalFormat("0.00").apply {
                                // FLOOR rounds toward negative infinity, so 4.789 shows as 4,78
                                // rather than 4,79, and a missing rating shows as 0,00.
                                roundingMode = RoundingMode.FLOOR
                                // Only the decimal separator is overridden. The other symbols,
                                // such as digits and the minus sign, still come from the default
                                // locale.
                                decimalFormatSymbols = DecimalFormatSymbols.getInstance().apply {
                                    decimalSeparator = ','
                                }
                            }.format(rating)
                        },
                    )
                )
            } ?: ApiResult.Failure(EmptyDataException)

            is ApiResult.Failure -> result.castFailure()
        }
    }

    companion object {
        const val TAG = "GetFeedbackUseCase"
    }
}
