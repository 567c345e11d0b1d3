/*
 * Adds a device-token header to an OkHttp request and continues the chain, taking the header value
 * from the session store's location JSON.
 */
package network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import session.SessionStore

private val lazyAuthInterceptor = kotlin.lazy(InterceptorFactory(0))
private val lazyRequestFactory = kotlin.lazy { TimeoutInterceptorFactory().invoke() }

fun Interceptor.Chain.addDeviceToken(tokenProvider: SessionStore, builder: Request.Builder?): Response {
    // A builder passed in by the caller keeps its earlier edits; without one, the builder starts
    // from the chain's current request.
    val builder = builder ?: request().newBuilder()
    val location = tokenProvider.getLocationJson()
    // With a null or empty value, the request goes on without the header.
    if (!location.isNullOrEmpty()) {
        builder.addHeader("X-Device-Token", location)
    }
    val codeBuilder = builder
    val requestCall = proceed(codeBuilder.build())
    return requestCall
}
