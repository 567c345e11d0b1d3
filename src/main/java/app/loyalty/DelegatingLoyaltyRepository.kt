/*
 * Implements LoyaltyRepository by forwarding each getLoyalty call to the wrapped repository and
 * returning its result unchanged.
 */
package app.loyalty

import result.ApiResult
import com.lorvonix.data.model.response.GetLoyaltyResponse

class DelegatingLoyaltyRepository(
    private val repository: LoyaltyRepository
) : LoyaltyRepository {
    override suspend fun getLoyalty(): ApiResult<GetLoyaltyResponse> = repository.getLoyalty()
}
