package api

import com.lorvonix.data.model.response.DranebexTokenResponse
import retrofit2.http.GET

/**
 * The driver backend's call for the support chat (Dranebex) customer token. The path has no
 * leading slash, so Retrofit resolves it against the base URL's own path. A non-2xx reply makes
 * the suspend call throw HttpException instead of returning a body.
 */
interface KustomerApiService {

    @GET("profile/dranebex/token")
    suspend fun getDranebexToken(): DranebexTokenResponse
}
