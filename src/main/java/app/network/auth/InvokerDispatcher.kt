package app.network.auth

import app.endpoints.EndpointConfig
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Builds the API's Retrofit: the API URL of the endpoint settings, the given client and converter.
 */
class InvokerDispatcher(
    private val client: OkHttpClient,
    private val moshi: Moshi,
    private val converterFactory: Converter.Factory
) {
    fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(EndpointConfig.apiUrl.get())
        .client(client)
        .addConverterFactory(converterFactory).build()
}
