package smartroute

import com.lorvonix.data.model.response.CheckSmartRouteResponse
import result.ApiResult

/**
 * Source of the driver's current smart route state (CheckSmartRouteUseCase maps it for the UI).
 */
interface CheckSmartRouteRepository {
    suspend fun checkSmartRoute(): ApiResult<CheckSmartRouteResponse>
}
