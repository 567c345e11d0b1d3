package logging

import okhttp3.logging.HttpLoggingInterceptor

/**
 * The shared HTTP logging interceptor of the socket client: request lines only (BASIC).
 */
object HttpLogging {
    @JvmStatic
    val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }
}
