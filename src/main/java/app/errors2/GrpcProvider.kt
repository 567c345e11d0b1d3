/*
 * Runs broadcast chat calls over a lazily built gRPC channel and wraps each outcome in ApiResult.
 * Every public call goes through execute, which first checks connectivity and then turns any
 * thrown Exception into a failure. Each request carries metadata that buildMetadata builds fresh
 * from the shared ChatAccessToken and the last stored location, so the token must be assigned
 * before the first call.
 */
package app.errors2

import android.content.Context
import app.extensions.toCoordinateString
import app.location2.LatLon
import app.preferences.LocalStorage
import com.lorvonix.chat.BroadcastGrpcKt
import com.lorvonix.chat.Chat.HistoryRequest
import com.lorvonix.chat.Chat.HistoryResponse
import com.lorvonix.chat.Chat.MessageResponse
import com.lorvonix.chat.Chat.SendResponse
import com.lorvonix.chat.messageRequest
import com.lorvonix.data.exception.NetworkException
import connectivity.ConnectivityChecker
import result.ApiResult
import app.endpoints.EndpointConfig
import io.grpc.ManagedChannelBuilder
import io.grpc.Metadata

public class GrpcProvider(
    val context: Context,
    private val networkStatus: ConnectivityChecker,
    private val localStorage: LocalStorage,
    private val chatAccessTokenProvider: ChatAccessToken,
) {
    // ============================================================================
    // Internal Channel & Stubs
    // ============================================================================
    val chatStub = lazy {
        // chatStub holds the Lazy itself and chatChannel delegates to it, so one channel is built
        // on the first use of broadcastStub, from the URL read at that moment.
        ManagedChannelBuilder
            .forTarget(EndpointConfig.grpcUrl.get())
            .usePlaintext()
            .userAgent("ChatClient-Android/1.0")
            .build()
    }
    private val chatChannel by chatStub
    val broadcastStub by lazy { BroadcastGrpcKt.BroadcastCoroutineStub(chatChannel) }



    // ============================================================================
    // Generic Execution
    // ============================================================================

    public suspend fun <T> execute(block: suspend () -> T): ApiResult<T> {
        // When offline, the block never runs, so no request is sent.
        if (!networkStatus.connection()) {
            return ApiResult.Failure(NetworkException())
        }

        // Exceptions from the block, including those raised while building metadata, go to
        // toFailure instead of reaching the caller.
        return try {
            ApiResult.Success(block())
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    // ============================================================================
    // Broadcast API
    // ============================================================================

    /**
     * Loads the chat history.
     */
    public suspend fun loadHistory(
        request: HistoryRequest,
    ): ApiResult<HistoryResponse> = execute {
        // Metadata is rebuilt for each call, so a new token or location applies to the next
        // request.
        broadcastStub.getHistories(request, buildMetadata())
    }

    /**
     * Send text message.
     */
    public suspend fun sendTextMessage(
        text: String,
    ): ApiResult<SendResponse> = execute {
        broadcastStub.sendMessage(
            messageRequest {
                this.text = text
            },
            buildMetadata(),
        )
    }

    /**
     * Send template message.
     */
    public suspend fun sendTemplateMessage(
        templateId: String,
    ): ApiResult<SendResponse> = execute {
        broadcastStub.sendMessage(
            messageRequest {
                this.templateId = templateId
            },
            buildMetadata(),
        )
    }

    public fun buildMetadata(): Metadata {
        val authorizationKey = Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER)
        val acceptLanguageKey = Metadata.Key.of("accept-language", Metadata.ASCII_STRING_MARSHALLER)
        val locationKey = Metadata.Key.of("location", Metadata.ASCII_STRING_MARSHALLER)

        // The cast throws if the stored value is not a LatLon; inside execute, that becomes a
        // failure.
        val location = (localStorage.getLastLocation().value as LatLon).toCoordinateString()

        return Metadata().apply {
            // Reading the lateinit token before it is assigned throws, which also ends as a
            // failure.
            put(authorizationKey, "Bearer ${chatAccessTokenProvider.chatAccessToken}")
            put(acceptLanguageKey, "tr")
            put(locationKey, location)
        }
    }
}
