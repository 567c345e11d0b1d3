/*
 * Reacts to a socket connect error by logging the event arguments under the SocketProvider tag and
 * asking the provider to schedule an automatic reconnect.
 */
package app.socket;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.socket.emitter.Emitter;

import kotlin.LazyKt;

public final class ConnectErrorListener implements Emitter.Listener {

    public final SocketProvider socket;

    public ConnectErrorListener(SocketProvider socket) {
        this.socket = socket;
    }

    @Override
    public final void call(Object[] args) {
        LogInstrumentation.d("SocketProvider", "Socket connection error... " + java.util.Arrays.toString(args));
        socket.scheduleAutoReconnect();
    }
}
