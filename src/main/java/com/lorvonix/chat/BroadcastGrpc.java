/*
 * Lazily builds and caches the gRPC method descriptors of the chat broadcast service and the
 * service descriptor that groups them. It also provides a callback-style server interface whose
 * default methods reject calls. Each getter uses double-checked locking on the class with a
 * volatile field. Concurrent first calls therefore build one descriptor, and later calls read the
 * field without locking. getServiceDescriptor goes through the three method getters, so it reuses
 * their cached instances. Each descriptor carries the full method name, the call type and
 * protobuf-lite marshallers made from the Chat messages' default instances.
 */
package com.lorvonix.chat;

import io.grpc.MethodDescriptor;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

/**
 * Method and service descriptors of broadcast.Broadcast, in the grpc-java form that
 * BroadcastGrpcKt reads. Messages cross the wire through the lite marshallers of the Chat
 * messages.
 */
public final class BroadcastGrpc {

    /**
     * Only static members are used, so no instance is ever made.
     */
    private BroadcastGrpc() {
    }

    /**
     * Prefix of every full method name; for example, CreateStream becomes
     * "broadcast.Broadcast/CreateStream".
     */
    public static final String SERVICE_NAME = "broadcast.Broadcast";

    /**
     * Volatile, so a thread that reads a non-null descriptor sees it fully built.
     */
    private static volatile MethodDescriptor<Chat.ConnectRequest, Chat.Message> getCreateStreamMethod;
    private static volatile MethodDescriptor<Chat.MessageRequest, Chat.SendResponse> getSendMessageMethod;
    private static volatile MethodDescriptor<Chat.HistoryRequest, Chat.HistoryResponse> getGetHistoriesMethod;
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Server streaming: one connect request, then every chat message the server pushes.
     */
    public static MethodDescriptor<Chat.ConnectRequest, Chat.Message> getCreateStreamMethod() {
        // Fast path without a lock: after the first build, reads return the cached field.
        MethodDescriptor<Chat.ConnectRequest, Chat.Message> method = getCreateStreamMethod;
        if (method == null) {
            synchronized (BroadcastGrpc.class) {
                // Read again under the lock, because another thread may have built the descriptor
                // while this one waited.
                method = getCreateStreamMethod;
                if (method == null) {
                    // Assigned only after build() returns, so no reader sees a partly built
                    // descriptor. The default instances give the lite marshallers the parser for
                    // each message type.
                    getCreateStreamMethod = method = MethodDescriptor.<Chat.ConnectRequest, Chat.Message>newBuilder()
                            .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateStream"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(Chat.ConnectRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(Chat.Message.getDefaultInstance()))
                            .build();
                }
            }
        }
        // The same instance is returned on every call after the first.
        return method;
    }

    /**
     * Unary: one message request in, one send response out. Cached the same way as the stream
     * method.
     */
    public static MethodDescriptor<Chat.MessageRequest, Chat.SendResponse> getSendMessageMethod() {
        MethodDescriptor<Chat.MessageRequest, Chat.SendResponse> method = getSendMessageMethod;
        if (method == null) {
            synchronized (BroadcastGrpc.class) {
                method = getSendMessageMethod;
                if (method == null) {
                    // Full name "broadcast.Broadcast/SendMessage".
                    getSendMessageMethod = method = MethodDescriptor.<Chat.MessageRequest, Chat.SendResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SendMessage"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(Chat.MessageRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(Chat.SendResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return method;
    }

    /**
     * Unary: one history request in, one history response out. Cached the same way as the other
     * descriptors.
     */
    public static MethodDescriptor<Chat.HistoryRequest, Chat.HistoryResponse> getGetHistoriesMethod() {
        MethodDescriptor<Chat.HistoryRequest, Chat.HistoryResponse> method = getGetHistoriesMethod;
        if (method == null) {
            synchronized (BroadcastGrpc.class) {
                method = getGetHistoriesMethod;
                if (method == null) {
                    // Full name "broadcast.Broadcast/GetHistories".
                    getGetHistoriesMethod = method = MethodDescriptor.<Chat.HistoryRequest, Chat.HistoryResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetHistories"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(Chat.HistoryRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(Chat.HistoryResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return method;
    }

    /**
     * The three methods of broadcast.Broadcast, as clients and the server register them.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        // Same double-checked pattern as the method getters.
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (BroadcastGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // The method getters take the same class lock. Java monitors are reentrant, so
                    // calling them while holding it does not block.
                    serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getCreateStreamMethod())
                            .addMethod(getSendMessageMethod())
                            .addMethod(getGetHistoriesMethod())
                            .build();
                }
            }
        }
        return result;
    }

    /**
     * Server side of broadcast.Broadcast in the callback form; each call not overridden answers
     * UNIMPLEMENTED.
     */
    public interface AsyncService {

        /**
         * The default reports the UNIMPLEMENTED status to the observer. The same helper serves
         * this server-streaming method, since it only closes the call with that status.
         */
        default void createStream(Chat.ConnectRequest request, StreamObserver<Chat.Message> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getCreateStreamMethod(), responseObserver);
        }

        /**
         * An implementation overrides this to answer a sent message with one response.
         */
        default void sendMessage(Chat.MessageRequest request, StreamObserver<Chat.SendResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getSendMessageMethod(), responseObserver);
        }

        /**
         * An implementation overrides this to answer a history request with one response.
         */
        default void getHistories(Chat.HistoryRequest request, StreamObserver<Chat.HistoryResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getGetHistoriesMethod(), responseObserver);
        }
    }
}
