/*
 * Declares the Retrofit endpoints for driver campaigns: a paged list narrowed by a filter, a home
 * summary, one campaign's details and a join action. Each is a suspend function whose path
 * segments and page query come from its arguments.
 */
package campaign.remote

import com.lorvonix.data.model.entity.TieredCampaignsResponse
import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.AldaVikDetailResponse
import com.lorvonix.data.model.response.AldaVikHomeResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DriverCampaignApi {
    /**
     * The filter fills a path segment rather than a query parameter, while page is sent as the
     * page query value.
     */
    @GET("driver-campaigns/all/{filter}")
    suspend fun getAllCampaigns(
        @Path("filter") filter: String,
        @Query("page") page: Int
    ): TieredCampaignsResponse

    @GET("driver-campaigns/home")
    suspend fun getHomeCampaigns(): AldaVikHomeResponse

    @GET("driver-campaigns/details/{id}")
    suspend fun getCampaignDetail(
        @Path("id") id: String
    ): AldaVikDetailResponse

    /**
     * Sent as a POST with no request body; only the id in the path selects the campaign.
     */
    @POST("driver-campaigns/join/{id}")
    suspend fun joinCampaign(
        @Path("id") id: String
    ): EmptyResponse
}
