package authclient

import app.driver.UniqueId
import app.endpoints.EndpointConfig
import app.session.SessionManagerApi
import auth.AuthLock
import auth.remote.RefreshTokenApiService
import com.lorvonix.data.exception.CouldNotRefreshTokenException
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.request.RefreshTokenRequest
import interceptor.ContextHolder
import interceptor.NetworkStatusInterceptor
import network.HeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionStore
import java.io.IOException

/**
 * Renews the driver's access token with the refresh token (auth/token-refresh). It has its own
 * client, without the bearer token and the authenticator of the API client, so a refresh never
 * waits on itself. When the server rejects the refresh the session is cleared.
 */
class AuthClientProvider(
    private val uniqueId: UniqueId,
    private val tokenProvider: SessionStore,
    private val sessionManager: SessionManagerApi,
    val contextHolder: ContextHolder,
    private val networkStatus: NetworkStatusInterceptor
) : AuthLock {

    @JvmField
    val okHttpClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .addInterceptor(networkStatus)
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    /**
     * Built on first use, so it takes the API URL configured at that time.
     */
    private val refreshTokenApi: RefreshTokenApiService by lazy {
        Retrofit.Builder()
            .baseUrl(EndpointConfig.apiUrl.get())
            .client(okHttpClient.value)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build()
            .create(RefreshTokenApiService::class.java)
    }

    override fun refreshToken(): String {
        val response = try {
            refreshTokenApi.refreshToken(RefreshTokenRequest(tokenProvider.refreshToken, uniqueId.uuid)).execute()
        } catch (e: IOException) {
            null
        }
        val data = response?.takeIf { it.isSuccessful }?.body()?.data
        val accessToken = data?.accessToken
        if (accessToken.isNullOrEmpty()) {
            if (response != null && response.code() < 500) {
                // The refresh token no longer works: the driver has to log in again.
                sessionManager.clearSession()
            }
            throw CouldNotRefreshTokenException()
        }
        tokenProvider.saveAccessToken(accessToken)
        data.refreshToken?.let { tokenProvider.saveRefreshToken(it) }
        return accessToken
    }
}
