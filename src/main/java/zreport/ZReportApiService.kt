/*
 * Retrofit endpoints for z-reports: the list, one report by id, the current report, and marking a
 * report as seen. All of them are suspend functions, so they run inside coroutines, and the paths
 * are relative to the Retrofit base URL.
 */
package zreport

import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.ZReportCurrentResponse
import com.lorvonix.data.model.response.ZReportDetailResponse
import com.lorvonix.data.model.response.ZReportListResponse

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ZReportApiService {

    @GET("z-report")
    suspend fun fetchZReports(): ZReportListResponse

    /**
     * Retrofit URL-encodes id into the path segment by default.
     */
    @GET("z-report/{id}")
    suspend fun fetchZReportDetail(@Path("id") id: String): ZReportDetailResponse

    @GET("z-report/current/report")
    suspend fun fetchCurrentZReport(): ZReportCurrentResponse

    /**
     * This PUT sends no body, and closing a report means marking it seen.
     */
    @PUT("z-report/{id}/seen")
    suspend fun closeZReport(@Path("id") id: String): EmptyResponse
}
