package com.dranebex.core.network.services

import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.network.api.KusPubnubDranebexApi
import com.dranebex.core.network.interceptors.KusTrackingTokenInterceptor
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A dranebex specific network manager that exposes all dranebex api methods for retrofit services
 * for client apps that have already initiated chat
 */
class KusClientNetworkManager(
    httpClientBuilder: OkHttpClient.Builder,
    moshi: Moshi,
    baseUrl: String,
    trackingTokenRepository: KusTrackingTokenRepository
) {

    /**
     * Http client that is used for all network calls that require a tracking token.
     */
    internal val authHttpClient: OkHttpClient = httpClientBuilder
        .addInterceptor(KusTrackingTokenInterceptor(moshi, baseUrl, trackingTokenRepository))
        .build()

    /**
     * Retrofit client that is used for all network calls that require a tracking token.
     */
    private val clientRetrofit by lazy {
        // Built on first read of chatService or pubnubService, so a bad baseUrl fails there, not
        // in the constructor. Retrofit rejects a base URL whose path lacks a trailing '/'.
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(authHttpClient)
            .baseUrl(baseUrl)
            .build()
    }

    /**
     * Chat retrofit service that is used for all network calls that require a tracking token.
     */
    val chatService: KusClientChatApi by lazy {
        // Shares clientRetrofit with pubnubService, so every call from both goes through the
        // tracking token interceptor.
        clientRetrofit.create(KusClientChatApi::class.java)
    }

    /**
     * Pubnub retrofit service that is used for all network calls that require a tracking token.
     */
    val pubnubService: KusPubnubDranebexApi by lazy {
        // Kotlin's lazy is synchronized by default, so concurrent first reads create one service
        // instance.
        clientRetrofit.create(KusPubnubDranebexApi::class.java)
    }
}
