/*
 * Handles a socket disconnect by logging the arguments, recording a SocketDisconnected event and
 * clearing the published socket ID. Unless a connection attempt is already flagged as in progress,
 * it schedules an automatic reconnect when the disconnect reason calls for one.
 */
package app.socket;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.socket.emitter.Emitter;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.LazyKt;

public final class DisconnectListener implements Emitter.Listener {
    public final SocketProvider socket;


    public DisconnectListener(SocketProvider socket) {
        this.socket = socket;

    }

    @Override
    public final void call(Object[] args) {

        LogInstrumentation.d("SocketProvider", "Socket disconnected... " + java.util.Arrays.toString(args));

        java.util.Map<String, String> params = MapsKt.emptyMap();
        socket.trackEvent("SocketDisconnected", params);

        // The socket ID is reset to null so no stale ID outlasts the connection.
        socket.getSocketID().setValue(null);

        // While connecting is true, another attempt is already underway, so no reconnect is
        // scheduled here.
        boolean connecting = socket.connecting.get();
        if (!connecting) {
            // Schedule a reconnect when any argument is one of these disconnect reasons.
            Iterable reasons = (Iterable) CollectionsKt.listOf(new String[]{"transport error", "io server disconnect", "ping timeout"});
            LinkedHashSet argSet = new LinkedHashSet<>(args.length);
            ArraysKt.toCollection(args, argSet);
            // Intersects the arguments with the reason list: args {"ping timeout"} keep one entry
            // and schedule a reconnect, while {"io client disconnect"} empty the set and do
            // nothing.
            argSet.retainAll(reasons instanceof Collection ? (Collection) reasons : (Collection) CollectionsKt.toList(reasons));
            if (!argSet.isEmpty()) {
                this.socket.scheduleAutoReconnect();
            }
        }
    }
}
