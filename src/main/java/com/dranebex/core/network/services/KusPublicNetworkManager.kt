package com.dranebex.core.network.services

import android.content.Context
import com.dranebex.core.network.api.KusPublicChatApi
import com.dranebex.core.network.api.KusPublicKbApi
import com.squareup.moshi.Moshi
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File

/**
 * A dranebex specific network manager that exposes all dranebex api methods for retrofit services
 * for non logged in client apps (not yet chatted)
 */
class KusPublicNetworkManager(
    httpClientBuilder: OkHttpClient.Builder,
    moshi: Moshi,
    baseUrl: String,
    context: Context
) {

    /**
     * The cache size is 10MB. It is used by the [cacheHttpClient] to cache all responses on the file system.
     */
    private val cacheSize: Long = 10485760

    /**
     * The cache directory on the file system for storing all responses that will be used by the [cacheHttpClient].
     */
    private val cacheDir: File = context.getDir("kus_network_cache", Context.MODE_PRIVATE)

    /**
     * The cache that is used by the [cacheHttpClient]. It will use up to [cacheSize] on the [cacheDir] on the file system.
     */
    private val cache = Cache(cacheDir, cacheSize)

    /**
     * Http client that is used for all non authenticated network calls. It has a cache.
     */
    internal val cacheHttpClient: OkHttpClient = httpClientBuilder
        .cache(cache)
        .build()

    /**
     * Retrofit client that is used for all non authenticated network calls. It will use the [cacheHttpClient].
     */
    private val cacheRetrofit by lazy {
        // Built on first read of kbService or chatService, so a bad baseUrl, or one whose path
        // lacks a trailing '/', fails there. The Cache and its directory are already set up at
        // construction.
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(cacheHttpClient)
            .baseUrl(baseUrl)
            .build()
    }

    /**
     * Knowledge base retrofit service that uses the [cacheRetrofit] for all responses received from the backend.
     */
    internal val kbService: KusPublicKbApi by lazy {
        // Shares cacheRetrofit with chatService, so both use one 10485760-byte cache (10 × 1024 ×
        // 1024).
        cacheRetrofit.create(KusPublicKbApi::class.java)
    }

    /**
     * Chat retrofit service that is used for all network calls that should use a cache.
     */
    internal val chatService: KusPublicChatApi by lazy {
        // Responses cached here count against the same size limit as knowledge base responses.
        cacheRetrofit.create(KusPublicChatApi::class.java)
    }
}
