package com.dranebex.core.network.api

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Realtime (presence and push) endpoints of the logged-in customer.
 */
interface KusPubnubDranebexApi {

    @POST("c/v1/presence")
    suspend fun sendPresenceActivity(@Body body: Map<String, String>)

    @POST("c/v1/devices")
    suspend fun registerDeviceToken(@Body body: Map<String, String>)
}
