package app.loyalty

import com.lorvonix.data.model.response.GetLoyaltyResponse
import retrofit2.http.GET

/**
 * Retrofit service of the driver's loyalty level and progress.
 */
interface LoyaltyApi {

    @GET("profile/loyalty")
    suspend fun getLoyalty(): GetLoyaltyResponse
}
