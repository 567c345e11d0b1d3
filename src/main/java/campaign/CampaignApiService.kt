/*
 * Retrofit declarations for the campaign endpoints. Each is a suspend call that returns the parsed
 * response model, with campaignId substituted into the path, and it throws on failure instead of
 * returning an error value.
 */
package campaign

import com.lorvonix.data.model.response.CampaignDetailResponse
import com.lorvonix.data.model.response.CampaignListResponse
import com.lorvonix.data.model.response.JoinCampaignResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CampaignApiService {

    @GET("campaigns")
    suspend fun getCampaignList(): CampaignListResponse

    @GET("campaigns/{campaignId}")
    suspend fun getCampaignDetail(
        @Path("campaignId") campaignId : String
    ) : CampaignDetailResponse

    /**
     * Joining uses POST on the same path that the detail GET reads.
     */
    @POST("campaigns/{campaignId}")
    suspend fun joinCampaign(
        @Path("campaignId") campaignId : String
    ) : JoinCampaignResponse
}
