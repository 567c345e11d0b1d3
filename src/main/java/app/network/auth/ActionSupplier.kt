package app.network.auth

import auth.AuthLock
import auth.remote.RefreshTokenApiService
import retrofit2.Retrofit

/**
 * The token-renewal API on the given Retrofit.
 */
class ActionSupplier(private val tokenRefresher: AuthLock, retrofit: Retrofit) {
    val api: RefreshTokenApiService = retrofit.create(RefreshTokenApiService::class.java)
}
