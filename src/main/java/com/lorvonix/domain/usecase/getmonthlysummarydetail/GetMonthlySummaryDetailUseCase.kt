/*
 * Loads a single Z report detail by id and maps it to the detail screen model. perform forwards
 * its String parameter to execute, which passes the repository result straight to
 * GetMonthlySummaryDetailMapper, so failure and empty-data handling happen entirely in that
 * mapper.
 */
package com.lorvonix.domain.usecase.getmonthlysummarydetail

import app.zreport.ZReportRepository
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult

class GetMonthlySummaryDetailUseCase(
	private val repository: ZReportRepository,
	private val getMonthlySummaryDetailMapper: GetMonthlySummaryDetailMapper
) : BaseApiUseCase<MonthlySummaryDetailUiModel, String>() {

	override suspend fun perform(param: String): ApiResult<MonthlySummaryDetailUiModel> {
		return execute(param)
	}

	suspend fun execute(id: String): ApiResult<MonthlySummaryDetailUiModel> {
		return getMonthlySummaryDetailMapper.toUiModel(repository.fetchZReportDetail(id))
	}

	companion object {
		const val TAG = "GetMonthlySummaryDetailUseCase"
	}
}
