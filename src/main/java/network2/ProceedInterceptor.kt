/*
 * Forwards each request down the OkHttp chain unchanged and returns the response as received.
 */
package network2

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ProceedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val response = chain.proceed(originalRequest)

        return response
    }
}
