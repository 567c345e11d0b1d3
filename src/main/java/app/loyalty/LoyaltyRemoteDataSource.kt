package app.loyalty

import result.ApiResult
import com.lorvonix.data.model.response.GetLoyaltyResponse
import repository.base.BaseRemoteDataSource

/**
 * Serves as the LoyaltyRepository by forwarding the call to LoyaltyApi.
 */
class LoyaltyRemoteDataSource(
    private val apiService: LoyaltyApi
) : BaseRemoteDataSource(), LoyaltyRepository {

    override suspend fun getLoyalty(): ApiResult<GetLoyaltyResponse> = execute { apiService.getLoyalty() }
}
