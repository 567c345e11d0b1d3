package app.network.auth

import auth.AuthLock
import interceptor.ContextHolder
import interceptor.NetworkStatusInterceptor
import network.HeaderInterceptor
import okhttp3.OkHttpClient
import session.SessionStore

/**
 * Builds the OkHttp client of the API: no request leaves without a connection, each carries the
 * common headers and the bearer token, a 401 renews the token once and retries, and any other
 * non-2xx answer becomes an exception.
 */
class ClientProvider(
    tokenProvider: SessionStore,
    tokenRefresher: AuthLock,
    val tokenStorage: ContextHolder,
    networkStatus: NetworkStatusInterceptor
) {
    private val session = AuthSession(tokenProvider, tokenRefresher)

    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(networkStatus)
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(AuthHeaderInterceptor(session))
        .addInterceptor(ErrorResponseInterceptor(session))
        .authenticator(TokenAuthenticator(session))
        .build()
}
