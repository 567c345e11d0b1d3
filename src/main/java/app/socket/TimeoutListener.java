/*
 * On a socket timeout event, logs the arguments under the SocketProvider tag and asks the provider
 * to schedule an automatic reconnect.
 */
package app.socket;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.socket.emitter.Emitter;

import kotlin.LazyKt;

public final class TimeoutListener implements Emitter.Listener {
    public final SocketProvider socket;

    public TimeoutListener(SocketProvider socket) {
        this.socket = socket;
    }

    @Override
    public final void call(Object[] args) {
        LogInstrumentation.d("SocketProvider", "Socket timeout... " + java.util.Arrays.toString(args));
        this.socket.scheduleAutoReconnect();
    }
}
