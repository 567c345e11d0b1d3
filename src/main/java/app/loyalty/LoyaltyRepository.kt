/*
 * Declares one suspending call that fetches loyalty data wrapped in an ApiResult.
 */
package app.loyalty

import result.ApiResult
import com.lorvonix.data.model.response.GetLoyaltyResponse

interface LoyaltyRepository {

    suspend fun getLoyalty(): ApiResult<GetLoyaltyResponse>
}
