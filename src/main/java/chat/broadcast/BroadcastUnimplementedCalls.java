/*
 * Gives each of the three Broadcast calls a server handler that replies with gRPC's UNIMPLEMENTED
 * status through ServerCalls.asyncUnimplementedUnaryCall. The service and request arguments are
 * ignored; only the method descriptor and the response observer reach the call.
 */
package chat.broadcast;

import com.lorvonix.chat.BroadcastGrpc;
import com.lorvonix.chat.Chat;

import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public final class BroadcastUnimplementedCalls {

    public static void createStreamUnimplemented(
            final BroadcastGrpc.AsyncService service,
            final Chat.ConnectRequest request,
            final StreamObserver responseObserver) {
        // The error goes to responseObserver, so the caller gets a failure rather than silence.
        ServerCalls.asyncUnimplementedUnaryCall(BroadcastGrpc.getCreateStreamMethod(), responseObserver);
    }

    public static void getHistoriesUnimplemented(
            final BroadcastGrpc.AsyncService service,
            final Chat.HistoryRequest request,
            final StreamObserver responseObserver) {
        ServerCalls.asyncUnimplementedUnaryCall(BroadcastGrpc.getGetHistoriesMethod(), responseObserver);
    }

    public static void sendMessageUnimplemented(
            final BroadcastGrpc.AsyncService service,
            final Chat.MessageRequest request,
            final StreamObserver responseObserver) {
        ServerCalls.asyncUnimplementedUnaryCall(BroadcastGrpc.getSendMessageMethod(), responseObserver);
    }
}
