/*
 * Closes the Z report for the given month through the repository and reduces the repository's
 * answer to a unit result, so callers learn only whether it succeeded.
 */
package com.lorvonix.domain.usecase.updatemonthlysummary

import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import result.ApiResult
import app.zreport.ZReportRepository

class UpdateMonthlySummaryUseCase(
    private val repository: ZReportRepository
) : BaseApiUseCase<Unit, String>() {

    override suspend fun perform(param: String): ApiResult<Unit> = execute(param)

    suspend fun execute(month: String): ApiResult<Unit> =
        EmptyResultMapper.toEmptyResult(repository.closeZReport(month))


    companion object {
        const val TAG = "UpdateMonthlySummaryUseCase"
    }
}
