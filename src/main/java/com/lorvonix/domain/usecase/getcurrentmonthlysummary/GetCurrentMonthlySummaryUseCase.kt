/*
 * Turns the repository's current report response into a monthly summary UI model. execute fetches
 * the report, unwraps the nested data payload and copies id, title and the seen flag into the
 * model, passing each through orEmpty or isTrue so nullable fields are filled in. perform lets the
 * base use case drive execute with a Unit parameter.
 */
package com.lorvonix.domain.usecase.getcurrentmonthlysummary

import app.extensions.isTrue
import app.extensions.orEmpty
import result.ApiResult
import result.asFailure
import app.zreport.ZReportRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.MonthlySummaryCurrentUiModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class GetCurrentMonthlySummaryUseCase(
    private val repository: ZReportRepository,
) : BaseApiUseCase<MonthlySummaryCurrentUiModel, Unit>() {

    companion object {
        const val TAG = "GetCurrentMonthlySummaryUseCase"
    }


    suspend fun execute(): ApiResult<MonthlySummaryCurrentUiModel> {
        return when (val result = repository.fetchCurrentZReport()) {
            is ApiResult.Success -> {
                // A success whose inner data is null falls to the elvis branch and becomes a
                // Failure with EmptyDataException. A repository Failure is passed through by
                // asFailure instead.
                result.data.data?.let { data ->
                    ApiResult.Success(
                        MonthlySummaryCurrentUiModel(
                            id = data.id.orEmpty(),
                            title = data.title.orEmpty(),
                            isSeen = data.isSeen.isTrue(),
                        )
                    )
                } ?: ApiResult.Failure(EmptyDataException)
            }
            is ApiResult.Failure -> result.asFailure()
        }
    }

    override suspend fun perform(param: Unit): ApiResult<MonthlySummaryCurrentUiModel> {
        return execute()
    }

}
