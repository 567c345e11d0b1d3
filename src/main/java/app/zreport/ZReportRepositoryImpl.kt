/*
 * Implements ZReportRepository purely by delegation. Each of the four suspend calls passes its
 * arguments unchanged to the injected repository and returns that repository's ApiResult as it is,
 * with no caching, mapping or error handling added.
 */
package app.zreport

import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.ZReportCurrentResponse
import com.lorvonix.data.model.response.ZReportDetailResponse
import com.lorvonix.data.model.response.ZReportListResponse
import result.ApiResult

/**
 * The wrapped instance is a public property, so callers can also reach the delegate directly.
 */
class ZReportRepositoryImpl(
    val repository: ZReportRepository
) : ZReportRepository {

    override suspend fun fetchZReports(): ApiResult<ZReportListResponse> {
        return repository.fetchZReports()
    }

    override suspend fun fetchZReportDetail(id: String): ApiResult<ZReportDetailResponse> {
        return repository.fetchZReportDetail(id)
    }

    override suspend fun fetchCurrentZReport(): ApiResult<ZReportCurrentResponse> {
        return repository.fetchCurrentZReport()
    }

    override suspend fun closeZReport(id: String): ApiResult<EmptyResponse> {
        return repository.closeZReport(id)
    }
}
