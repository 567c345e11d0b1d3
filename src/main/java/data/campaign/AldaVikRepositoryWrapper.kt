/*
 * Implements AldaVikRepository by forwarding each of its four calls to the wrapped repository with
 * the same arguments and returning that repository's ApiResult unchanged. No caching, mapping or
 * error handling is added, so results and failures are exactly those of the wrapped instance.
 */
package data.campaign

import com.lorvonix.data.model.entity.TieredCampaignsResponse
import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.AldaVikDetailResponse
import com.lorvonix.data.model.response.AldaVikHomeResponse
import result.ApiResult

class AldaVikRepositoryWrapper(
    private val repository: AldaVikRepository
) : AldaVikRepository {
    override suspend fun getTieredCampaigns(
        status: String,
        page: Int
    ): ApiResult<TieredCampaignsResponse?> {
        return repository.getTieredCampaigns(status, page)
    }

    override suspend fun getAldaVikHome(): ApiResult<AldaVikHomeResponse?> {
        return repository.getAldaVikHome()
    }

    override suspend fun getAldaVikDetail(id: String): ApiResult<AldaVikDetailResponse?> {
        return repository.getAldaVikDetail(id)
    }

    override suspend fun joinAldaVik(id: String): ApiResult<EmptyResponse?> {
        return repository.joinAldaVik(id)
    }
}
