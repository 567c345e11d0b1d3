/*
 * Implements CampaignRepository by forwarding each call to CampaignApiService inside the inherited
 * execute block, which turns the call into the ApiResult returned to callers. The request objects
 * contribute only their campaignId, which becomes the path value.
 */
package campaign

import app.campaign.CampaignRepository
import com.lorvonix.data.model.request.GetCampaignDetailRequest
import com.lorvonix.data.model.request.JoinCampaignRequest
import com.lorvonix.data.model.response.CampaignDetailResponse
import com.lorvonix.data.model.response.CampaignListResponse
import com.lorvonix.data.model.response.JoinCampaignResponse
import repository.base.BaseRemoteDataSource
import result.ApiResult

class CampaignRemoteDataSource(val apiService: CampaignApiService) : BaseRemoteDataSource(),CampaignRepository {

    override suspend fun getCampaignDetail(getCampaignDetailRequest: GetCampaignDetailRequest?): ApiResult<CampaignDetailResponse> {
        return execute{
            // The request is declared nullable but must be non-null here: `!!` throws
            // NullPointerException inside execute when it is null, and the same holds for
            // joinCampaign.
            apiService.getCampaignDetail(getCampaignDetailRequest!!.campaignId)
        }
    }

    override suspend fun joinCampaign(joinCampaignRequest: JoinCampaignRequest?): ApiResult<JoinCampaignResponse> {
        return execute{
            apiService.joinCampaign(joinCampaignRequest!!.campaignId)
        }
    }

    /**
     * Needs no request, because the list endpoint takes no parameters.
     */
    override suspend fun getCampaigns(): ApiResult<CampaignListResponse> {
        return execute{
            apiService.getCampaignList()
        }
    }
}
