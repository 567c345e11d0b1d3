/*
 * Keeps one configured SDK core for the app. init builds it from the application, API info and
 * options and stores it in a volatile companion field, and getInstance returns it or throws until
 * then. The network managers and the chat and knowledge base providers are built lazily on first
 * use and share one Moshi instance and the base URL. The session calls cast the chat provider to
 * its implementation and delegate to it, and logOut then clears the tracking token repository.
 */
package com.dranebex.core

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.app.Application
import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusResult
import com.dranebex.core.network.services.KusClientNetworkManager
import com.dranebex.core.network.services.KusPublicNetworkManager
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusChatProviderImpl
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.core.providers.KusKbProviderImpl
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

/**
 * The SDK core: network managers and providers for one org. [init] must run before
 * [getInstance].
 */
class DranebexCore private constructor(
    val application: Application,
    val apiInfo: DranebexAPIInfo,
    val options: DranebexCoreOptions
) {

    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, including their
     * default parameter values.
     */
    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private val trackingTokenRepository = KusTrackingTokenRepository(application)

    /** Base URL of the org's API: https://<org>.api.<hostDomain>/, or hostDomain itself when it has a scheme. */
    val baseUrl: String = apiBaseUrl(apiInfo.orgName, options.hostDomain)

    /**
     * This is lazy, so no HTTP client is set up until a provider first needs a service.
     */
    private val publicNetworkManager by lazy {
        KusPublicNetworkManager(OkHttpClient.Builder(), moshi, baseUrl, application)
    }

    private val clientNetworkManager by lazy {
        KusClientNetworkManager(OkHttpClient.Builder(), moshi, baseUrl, trackingTokenRepository)
    }

    private val chatProvider: KusChatProvider by lazy {
        KusChatProviderImpl(
            publicNetworkManager.chatService,
            clientNetworkManager.chatService,
            clientNetworkManager.pubnubService,
            options
        )
    }

    private val kbProvider: KusKbProvider by lazy {
        KusKbProviderImpl(publicNetworkManager.kbService, options)
    }

    fun kusChatProvider(): KusChatProvider = chatProvider

    fun kusKbProvider(): KusKbProvider = kbProvider

    /**
     * Starts an anonymous session (tracking identity) for the device.
     */
    suspend fun createTrackingIdentity(): KusResult<KusIdentifiedCustomer> =
        (chatProvider as KusChatProviderImpl).createTrackingIdentity()

    /**
     * Logs the customer in with a token issued by the app's backend.
     */
    suspend fun logIn(token: String): KusResult<KusIdentifiedCustomer> =
        (chatProvider as KusChatProviderImpl).logIn(token)

    /**
     * Clearing runs after the server call, whatever KusResult it returns, and that result is
     * handed back unchanged.
     */
    suspend fun logOut(): KusResult<Boolean> {
        val result = (chatProvider as KusChatProviderImpl).logOut()
        trackingTokenRepository.clear()
        return result
    }

    suspend fun registerDeviceToken(token: String): KusResult<Boolean> =
        (chatProvider as KusChatProviderImpl).registerDeviceToken(token)

    companion object {

        @Volatile
        private var instance: DranebexCore? = null

        @JvmStatic
        fun init(application: Application, apiInfo: DranebexAPIInfo, options: DranebexCoreOptions): DranebexCore {
            // Each init replaces any earlier instance. The lock serialises concurrent calls, and
            // the volatile field publishes the new instance to other threads.
            return synchronized(this) {
                KusLog.kusLogDebug("Initializing core for org ${apiInfo.orgName}")
                DranebexCore(application, apiInfo, options).also { instance = it }
            }
        }

        @JvmStatic
        fun getInstance(): DranebexCore =
            instance ?: throw IllegalStateException("DranebexCore.init must be called first")

        fun isInitialized(): Boolean = instance != null

        /**
         * Public address of the knowledge base under the org's subdomain.
         */
        @JvmStatic
        fun kbBaseUrl(subdomain: String?): String {
            // A null subdomain falls back to the org name of the current instance. Without an
            // instance, the host is the default domain.
            val hostDomain = instance?.options?.hostDomain ?: DEFAULT_HOST_DOMAIN
            return "https://${subdomain ?: instance?.apiInfo?.orgName}.help.$hostDomain"
        }

        internal fun apiBaseUrl(orgName: String, hostDomain: String?): String {
            val host = hostDomain ?: DEFAULT_HOST_DOMAIN
            val url = if (host.startsWith("http://") || host.startsWith("https://")) host
            else "https://$orgName.api.$host"
            return if (url.endsWith("/")) url else "$url/"
        }

        private const val DEFAULT_HOST_DOMAIN = "dranebex.app"
    }
}
