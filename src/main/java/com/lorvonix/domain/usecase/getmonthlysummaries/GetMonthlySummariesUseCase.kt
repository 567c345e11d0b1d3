/*
 * Fetches all Z reports and reduces each one to an id, a seen flag and a title for the monthly
 * summary list. perform forwards to execute and discards its Unit parameter, and repository
 * failures pass through unchanged via asFailure.
 */
package com.lorvonix.domain.usecase.getmonthlysummaries

import app.extensions.isTrue
import app.extensions.orEmpty
import app.zreport.ZReportRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.MonthlySummaryUiModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.asFailure

class GetMonthlySummariesUseCase(
	private val repository: ZReportRepository
) : BaseApiUseCase<List<MonthlySummaryUiModel>, Unit>() {

	override suspend fun perform(param: Unit): ApiResult<List<MonthlySummaryUiModel>> {
		return execute()
	}

	suspend fun execute(): ApiResult<List<MonthlySummaryUiModel>> {
		return when (val result = repository.fetchZReports()) {
			is ApiResult.Success -> {
				val data = result.value.data
				when (data) {
					// A null payload is a failure, whereas a null reports list below gives a
					// successful empty list.
					null -> ApiResult.Failure(EmptyDataException)
					else -> ApiResult.Success(data.reports?.map { report ->
						MonthlySummaryUiModel(report.id.orEmpty(), report.isSeen.isTrue(), report.title.orEmpty())
					} ?: emptyList())
				}
			}
			is ApiResult.Failure -> result.asFailure()
		}
	}

	companion object {
		const val TAG = "GetMonthlySummariesUseCase"
	}
}
