/*
 * OkHttp interceptor that adds the repository's tracking token to outgoing requests aimed at
 * baseUrl. It also saves any tracking-token header found on a response, so the server can replace
 * the token used by the next request.
 */
package com.dranebex.core.network.interceptors

import com.dranebex.core.repository.KusTrackingTokenRepository
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored tracking token with every request to [baseUrl], and stores the token the
 * server hands back.
 */
class KusTrackingTokenInterceptor(
    private val moshi: Moshi,
    private val baseUrl: String,
    private val trackingTokenRepository: KusTrackingTokenRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val token = trackingTokenRepository.trackingToken
        // This is a plain string prefix check: a request qualifies only if its full URL text
        // begins with baseUrl.
        if (token != null && request.url.toString().startsWith(baseUrl)) {
            builder.header(HEADER_TRACKING_TOKEN, token)
        }
        val response = chain.proceed(builder.build())
        // The header is read from every response, whatever its URL or status code.
        response.header(HEADER_TRACKING_TOKEN)?.let { trackingTokenRepository.trackingToken = it }
        return response
    }

    companion object {
        const val HEADER_TRACKING_TOKEN = "x-dranebex-tracking-token"
    }
}
