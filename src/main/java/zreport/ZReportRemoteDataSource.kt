/*
 * Provides ZReportRepository by passing each ZReportApiService call to the inherited execute.
 * Callers receive an ApiResult instead of the raw response type. Each repository method maps
 * one-to-one to the API method with the same name and arguments.
 */
package zreport

import app.zreport.ZReportRepository
import result.ApiResult
import repository.base.BaseRemoteDataSource

import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.ZReportCurrentResponse
import com.lorvonix.data.model.response.ZReportDetailResponse
import com.lorvonix.data.model.response.ZReportListResponse

class ZReportRemoteDataSource(
    private val apiService: ZReportApiService
) : BaseRemoteDataSource(), ZReportRepository {

    override suspend fun fetchZReports(): ApiResult<ZReportListResponse> =
        execute { apiService.fetchZReports() }

    override suspend fun fetchZReportDetail(id: String): ApiResult<ZReportDetailResponse> =
        execute { apiService.fetchZReportDetail(id) }

    override suspend fun fetchCurrentZReport(): ApiResult<ZReportCurrentResponse> =
        execute { apiService.fetchCurrentZReport() }

    override suspend fun closeZReport(id: String): ApiResult<EmptyResponse> =
        execute { apiService.closeZReport(id) }
}
