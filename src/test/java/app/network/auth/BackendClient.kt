/*
 * Builds a Retrofit whose OkHttp client shares one AuthSession among the bearer interceptor, the
 * error-mapping interceptor and the 401 authenticator. Each refresh the session asks of its
 * AuthLock calls renew for the new token.
 */
package app.network.auth

import auth.AuthLock
import com.lorvonix.data.gson.GsonProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionStore

/** Test helper: the app's REST client as ClientProvider chains it (bearer, error mapping, 401 renewal), on [baseUrl]. */
fun backendClient(baseUrl: String, store: SessionStore, renew: () -> String): Retrofit {
    val session = AuthSession(store, object : AuthLock {
        override fun refreshToken() = renew()
    })
    val client = OkHttpClient.Builder()
        .addInterceptor(AuthHeaderInterceptor(session))
        .addInterceptor(ErrorResponseInterceptor(session))
        .authenticator(TokenAuthenticator(session))
        .build()
    // Retrofit rejects a baseUrl that does not end in a slash.
    return Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson)).build()
}
