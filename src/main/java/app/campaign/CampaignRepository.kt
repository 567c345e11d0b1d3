/*
 * Declares suspending campaign operations: fetching one campaign's details, joining a campaign and
 * listing campaigns. Each returns a nullable ApiResult wrapping a nullable response, so callers
 * must handle null at both levels.
 */
package app.campaign

import result.ApiResult
import com.lorvonix.data.model.request.GetCampaignDetailRequest
import com.lorvonix.data.model.request.JoinCampaignRequest
import com.lorvonix.data.model.response.CampaignDetailResponse
import com.lorvonix.data.model.response.CampaignListResponse
import com.lorvonix.data.model.response.JoinCampaignResponse

interface CampaignRepository {
  suspend fun getCampaignDetail(request: GetCampaignDetailRequest?): ApiResult<CampaignDetailResponse?>?

  suspend fun joinCampaign(request: JoinCampaignRequest?): ApiResult<JoinCampaignResponse?>?

  suspend fun getCampaigns(): ApiResult<CampaignListResponse?>?
}
