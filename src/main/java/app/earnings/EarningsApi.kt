/*
 * Declares the Retrofit endpoints for driver earnings: three GET calls and one POST call. Each is
 * a suspend function that returns the parsed response body directly, and EarningsRemoteDataSource
 * wraps every call in an ApiResult.
 */
package app.earnings

import com.lorvonix.data.model.request.GetDailyRevenueDetailRequest
import com.lorvonix.data.model.response.DailyRevenueDetailResponse
import com.lorvonix.data.model.response.DailyRevenueResponse
import com.lorvonix.data.model.response.MonthlyRevenueResponse
import com.lorvonix.data.model.response.WeeklyRevenueResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EarningsApi {
    @GET("earnings/daily")
    suspend fun getDailyRevenue(): DailyRevenueResponse

    /**
     * Retrofit leaves a null weekNumber or year out of the query string instead of sending an
     * empty value.
     */
    @GET("earnings/weekly")
    suspend fun getWeeklyRevenue(
        @Query("weekNumber") weekNumber: Int?,
        @Query("year") year: Int?,
    ): WeeklyRevenueResponse

    @GET("earnings/monthly")
    suspend fun getMonthlyRevenue(): MonthlyRevenueResponse

    /**
     * The request object is serialized into the POST body by whatever converter the Retrofit
     * instance is built with.
     */
    @POST("earnings/transfer/detail")
    suspend fun getDailyPaymentTimeRevenue(@Body request: GetDailyRevenueDetailRequest): DailyRevenueDetailResponse

}
