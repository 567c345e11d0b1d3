package com.lorvonix.chat

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import io.grpc.kotlin.ServerCalls
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * Holder for Kotlin coroutine-based client and server APIs for broadcast.Broadcast.
 */
object BroadcastGrpcKt {
  /**
   * Must equal the full proto service name, package included, because clients and the server match
   * calls by this string.
   */
  const val SERVICE_NAME: String = "broadcast.Broadcast"

  /**
   * Lets Java callers read the descriptor as a static member instead of going through the object
   * instance.
   */
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = BroadcastGrpc.getServiceDescriptor()

  /**
   * Each read asks BroadcastGrpc for the descriptor, so this always matches what the server
   * registers in bindService.
   */
  val createStreamMethod: MethodDescriptor<Chat.ConnectRequest, Chat.Message>
    @JvmStatic
    get() = BroadcastGrpc.getCreateStreamMethod()

  val sendMessageMethod: MethodDescriptor<Chat.MessageRequest, Chat.SendResponse>
    @JvmStatic
    get() = BroadcastGrpc.getSendMessageMethod()

  val getHistoriesMethod: MethodDescriptor<Chat.HistoryRequest, Chat.HistoryResponse>
    @JvmStatic
    get() = BroadcastGrpc.getGetHistoriesMethod()

  /**
   * A stub for issuing RPCs to a(n) broadcast.Broadcast service as suspending coroutines.
   */
  @StubFor(BroadcastGrpc::class)
  class BroadcastCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<BroadcastCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls this whenever a copy with changed call options is made, so it
    // must return this same stub type on the given channel.
    override fun build(channel: Channel, callOptions: CallOptions): BroadcastCoroutineStub =
        BroadcastCoroutineStub(channel, callOptions)

    /**
     * Returns a [Flow] that, when collected, executes this RPC and emits responses from the
     * server as they arrive.  That flow finishes normally if the server closes its response with
     * [`Status.OK`][Status], and fails by throwing a [StatusException] otherwise.  If
     * collecting the flow downstream fails exceptionally (including via cancellation), the RPC
     * is cancelled with that exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    fun createStream(request: Chat.ConnectRequest, headers: Metadata = Metadata()): Flow<Chat.Message> =
        ClientCalls.serverStreamingRpc(
            channel = channel,
            method = BroadcastGrpc.getCreateStreamMethod(),
            request = request,
            callOptions = callOptions,
            headers = headers
        )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    suspend fun sendMessage(request: Chat.MessageRequest, headers: Metadata = Metadata()): Chat.SendResponse 
        = ClientCalls.unaryRpc(
            channel = channel,
            method = BroadcastGrpc.getSendMessageMethod(),
            request = request,
            callOptions = callOptions,
            headers = headers
        )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    suspend fun getHistories(request: Chat.HistoryRequest, headers: Metadata = Metadata()):
        Chat.HistoryResponse = ClientCalls.unaryRpc(
            channel = channel,
            method = BroadcastGrpc.getGetHistoriesMethod(),
            request = request,
            callOptions = callOptions,
            headers = headers
        )
  }

  /**
   * Skeletal implementation of the broadcast.Broadcast service based on Kotlin coroutines.
   */
  abstract class BroadcastCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns a [Flow] of responses to an RPC for broadcast.Broadcast.CreateStream.
     *
     * If creating or collecting the returned flow fails with a [StatusException], the RPC
     * will fail with the corresponding [Status].  If it fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail
     * with status `Status.CANCELLED`.  If creating
     * or collecting the returned flow fails for any other reason, the RPC will fail with
     * `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open fun createStream(request: Chat.ConnectRequest): Flow<Chat.Message> = throw
        /**
         * Throwing here, before any flow exists, still fails only this call. The client receives
         * UNIMPLEMENTED and the server keeps running, so a subclass may leave it un-overridden.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method broadcast.Broadcast.CreateStream is unimplemented"))

    /**
     * Returns the response to an RPC for broadcast.Broadcast.SendMessage.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun sendMessage(request: Chat.MessageRequest): Chat.SendResponse = throw 
        /**
         * Without an override, every SendMessage call fails with UNIMPLEMENTED and no response
         * message.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method broadcast.Broadcast.SendMessage is unimplemented"))

    /**
     * Returns the response to an RPC for broadcast.Broadcast.GetHistories.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getHistories(request: Chat.HistoryRequest): Chat.HistoryResponse = throw 
        /**
         * Without an override, every GetHistories call fails with UNIMPLEMENTED and no response
         * message.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method broadcast.Broadcast.GetHistories is unimplemented"))

    /**
     * Final so that all three methods are always registered. The references are bound to this
     * instance, so calls reach the subclass overrides, and each call runs in the context given to
     * the constructor.
     */
    final override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder(BroadcastGrpc.getServiceDescriptor())
      .addMethod(ServerCalls.serverStreamingServerMethodDefinition(
      context = this.context,
      descriptor = BroadcastGrpc.getCreateStreamMethod(),
      implementation = ::createStream
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = BroadcastGrpc.getSendMessageMethod(),
      implementation = ::sendMessage
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = BroadcastGrpc.getGetHistoriesMethod(),
      implementation = ::getHistories
    )).build()
  }
}
