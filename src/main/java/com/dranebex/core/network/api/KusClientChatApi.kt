/*
 * Retrofit interface for the customer's chat calls. Each suspend method maps to one relative path
 * under the base URL, filling path segments from @Path arguments, query parameters from @Query and
 * the JSON request body from @Body. Responses are parsed into the model classes.
 */
package com.dranebex.core.network.api

import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Chat endpoints of the logged-in customer; every call carries the tracking token.
 */
interface KusClientChatApi {

    @POST("c/v1/tracking/identity")
    suspend fun createTrackingIdentity(): KusIdentifiedCustomer

    /**
     * Login sends its token in a string map as the body, and the caller sets the key names.
     */
    @POST("c/v1/customers/login")
    suspend fun logIn(@Body body: Map<String, String>): KusIdentifiedCustomer

    @POST("c/v1/customers/logout")
    suspend fun logOut()

    @POST("c/v1/conversations")
    suspend fun createConversation(@Body body: Map<String, @JvmSuppressWildcards Any?>): KusConversation

    /**
     * Paged by page number and page size, both chosen by the caller.
     */
    @GET("c/v1/conversations")
    suspend fun fetchConversations(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<KusConversation>

    @GET("c/v1/conversations/{conversationId}")
    suspend fun getConversation(@Path("conversationId") conversationId: String): KusConversation

    @PATCH("c/v1/conversations/{conversationId}/end")
    suspend fun endConversation(@Path("conversationId") conversationId: String): KusConversation

    @POST("c/v1/conversations/{conversationId}/satisfaction")
    suspend fun submitSatisfaction(
        @Path("conversationId") conversationId: String,
        @Body body: KusSatisfactionNetworkPostBody
    ): KusSatisfaction

    @GET("c/v1/conversations/{conversationId}/messages")
    suspend fun fetchChatMessages(@Path("conversationId") conversationId: String): List<KusChatMessage>

    @POST("c/v1/conversations/{conversationId}/messages")
    suspend fun sendChatMessage(
        @Path("conversationId") conversationId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): KusChatMessage

    @POST("c/v1/conversations/{conversationId}/read")
    suspend fun markRead(@Path("conversationId") conversationId: String)

    /**
     * Rating and editing address the survey by satisfaction id, while submitting goes through the
     * conversation.
     */
    @PATCH("c/v1/satisfaction/{satisfactionId}/rating")
    suspend fun submitSatisfactionRating(
        @Path("satisfactionId") satisfactionId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): KusSatisfaction

    @PATCH("c/v1/satisfaction/{satisfactionId}")
    suspend fun editSatisfaction(
        @Path("satisfactionId") satisfactionId: String,
        @Body body: KusSatisfactionNetworkPostBody
    ): KusSatisfaction
}
