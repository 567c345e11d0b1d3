/*
 * Suspending Retrofit reads of the brand's chat settings and of schedule-based chat availability;
 * each returns the parsed response body.
 */
package com.dranebex.core.network.api

import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Public chat endpoints (no tracking token needed).
 */
interface KusPublicChatApi {

    @GET("p/v1/chat/settings")
    suspend fun getChatSettings(@Query("brandId") brandId: String?): KusChatSetting

    /**
     * The same null rule applies: a null businessScheduleId sends no query parameter.
     */
    @GET("p/v1/chat/availability")
    suspend fun getChatAvailability(
        @Query("businessScheduleId") businessScheduleId: String?
    ): KusChatAvailability
}
