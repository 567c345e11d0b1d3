/*
 * Declares the suspending campaign calls: tiered campaigns by status string and page, home and
 * detail views, and joining by id, each returning an ApiResult whose body may be null.
 */
package data.campaign

import com.lorvonix.data.model.entity.TieredCampaignsResponse
import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.AldaVikDetailResponse
import com.lorvonix.data.model.response.AldaVikHomeResponse
import result.ApiResult

interface AldaVikRepository {
    suspend fun getTieredCampaigns(
        status: String,
        page: Int
    ): ApiResult<TieredCampaignsResponse?>
    suspend fun getAldaVikHome(): ApiResult<AldaVikHomeResponse?>
    suspend fun getAldaVikDetail(id: String): ApiResult<AldaVikDetailResponse?>
    suspend fun joinAldaVik(id: String): ApiResult<EmptyResponse?>
}
