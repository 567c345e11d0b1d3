/*
 * Suspending contract for Z-report data: the list, one report's detail by id, the current report,
 * and closing a report by id. Each call returns an ApiResult that wraps its response type rather
 * than a raw body.
 */
package app.zreport

import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.ZReportCurrentResponse
import com.lorvonix.data.model.response.ZReportDetailResponse
import com.lorvonix.data.model.response.ZReportListResponse
import result.ApiResult

interface ZReportRepository {
    suspend fun fetchZReports(): ApiResult<ZReportListResponse>
    suspend fun fetchZReportDetail(id: String): ApiResult<ZReportDetailResponse>
    suspend fun fetchCurrentZReport(): ApiResult<ZReportCurrentResponse>
    suspend fun closeZReport(id: String): ApiResult<EmptyResponse>
}
