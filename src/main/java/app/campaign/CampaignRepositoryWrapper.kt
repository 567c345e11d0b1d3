/*
 * Implements CampaignRepository by passing each suspending call, with its request unchanged, to
 * the wrapped repository and returning that repository's result as is. It adds no behaviour of its
 * own.
 */
package app.campaign

import result.ApiResult
import com.lorvonix.data.model.request.GetCampaignDetailRequest
import com.lorvonix.data.model.request.JoinCampaignRequest
import com.lorvonix.data.model.response.CampaignDetailResponse
import com.lorvonix.data.model.response.CampaignListResponse
import com.lorvonix.data.model.response.JoinCampaignResponse

class CampaignRepositoryWrapper(val repository: CampaignRepository) : CampaignRepository {
  override suspend fun getCampaignDetail(request: GetCampaignDetailRequest?): ApiResult<CampaignDetailResponse?>? {
    // Null requests pass straight through, so handling them is left to the delegate.
    return repository.getCampaignDetail(request)
  }

  override suspend fun joinCampaign(request: JoinCampaignRequest?): ApiResult<JoinCampaignResponse?>? {
    return repository.joinCampaign(request)
  }

  override suspend fun getCampaigns(): ApiResult<CampaignListResponse?>? {
    return repository.getCampaigns()
  }
}
