package app.home.viewmodel

import android.app.KeyguardManager
import com.lorvonix.data.gson.GsonProvider
import app.endpoints.EndpointConfig
import app.base.BaseFragment
import network.NetworkModule
import okhttp3.OkHttpClient
import evnevo.EvneVoFragment
import auth.remote.RefreshTokenApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import widget.map.RouteProcessor.RouteRequest
import screen.ScreenState

/**
 * Produces one of several lazily created values; [kind] selects which one is built from [source].
 */
internal class LazyProviderFactory(private val source: Any?, private val kind: Int) : Function0<Any?> {

    /**
     * Each branch casts source to the type for its kind; a wrong type throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        // Runs the given action with true.
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val action = source as Function1<Boolean, Unit>
            action.invoke(true)
        }
        // Builds the Retrofit service on the module's HTTP client.
        1 -> {
            val module = source as NetworkModule
            // The base URL is read each time this runs, so it follows the current endpoint config.
            val url = EndpointConfig.apiUrl.get()
            val refreshOkHttpClient = module.okHttpClient.value as OkHttpClient
            Retrofit.Builder()
                .baseUrl(url)
                .client(refreshOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
                .build()
                .create(RefreshTokenApiService::class.java)
        }
        2 -> {
            val payload = source as ScreenState
            payload.resolve()
        }
        3 -> {
            val fragment = source as BaseFragment
            // requireActivity throws IllegalStateException when the fragment is not attached.
            fragment.requireActivity().getSystemService("keyguard") as KeyguardManager
        }
        else -> {
            // Every kind other than 0 to 3 lands here and expects a EvneVoFragment.
            val fragment = source as EvneVoFragment
            RouteRequest(fragment.routePolyline.value)
        }
    }
}
