/*
 * OkHttp interceptor that checks connectivity before each request and fails fast when there is
 * none.
 */
package interceptor

import com.lorvonix.data.exception.NetworkException
import com.lorvonix.data.exception.RetrofitInterceptorException
import connectivity.ConnectivityChecker
import okhttp3.Interceptor
import okhttp3.Response

class NetworkStatusInterceptor(private val networkStatus: ConnectivityChecker) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no connection the chain never proceeds, so the request is not sent and callers
        // receive RetrofitInterceptorException wrapping NetworkException.
        if (networkStatus.connection().not()) {
            throw RetrofitInterceptorException(NetworkException(), null)
        }
        return chain.proceed(chain.request())
    }

}
