/*
 * Retrofit endpoint for exchanging a refresh token; it returns a Call, so the caller chooses
 * between blocking execute() and enqueue().
 */
package auth.remote

import com.lorvonix.data.model.request.RefreshTokenRequest
import com.lorvonix.data.model.response.RefreshTokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenApiService {

    @POST("auth/token-refresh")
    fun refreshToken(
        @Body body: RefreshTokenRequest,
    ): Call<RefreshTokenResponse>
}
