/*
 * Builds the networking stack lazily. The OkHttp client comes from the token, lock, context and
 * network-status collaborators, and the Moshi instance comes from the session store. Retrofit is
 * assembled from the client, Moshi and a Gson converter. The first read of retrofit builds all of
 * these parts in order.
 */
package app.network.auth

import session.SessionStore
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Moshi
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import auth.AuthLock
import com.lorvonix.data.gson.GsonProvider
import interceptor.ContextHolder
import interceptor.NetworkStatusInterceptor

@Instrumented
class NetworkModule(
  val tokenProvider: SessionStore,
  val tokenRefresher: AuthLock,
  val tokenStorage: ContextHolder,
  val authenticator: NetworkStatusInterceptor
) {

  /**
   * This is a Lazy field rather than a delegate, so callers read it through .value.
   */
  @JvmField val okHttpClient = lazy {
    ClientProvider(
      tokenProvider = tokenProvider,
      tokenRefresher = tokenRefresher,
      tokenStorage = tokenStorage,
      networkStatus = authenticator
    ).client
  }

  /**
   * The client is forced here, so the first Retrofit access also builds OkHttp.
   */
  val retrofit: Retrofit by lazy {
    InvokerDispatcher(
      client = okHttpClient.value,
      moshi = moshi,
      converterFactory = converterFactory
    ).retrofit()
  }

  private val moshi: Moshi by lazy {
    WindowManagerProvider(
      tokenProvider = tokenProvider
    ).moshi
  }

  private val converterFactory: Converter.Factory by lazy { GsonConverterFactory.create(GsonProvider.gson) }

  /**
   * Building this API forces retrofit and, through it, the whole client chain.
   */
  private val tokenApi by lazy { ActionSupplier(tokenRefresher, retrofit).api }
}
