/*
 * Logs a debug "ping" line under the SocketProvider tag, ignoring the arguments.
 */
package app.socket;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.socket.emitter.Emitter;

public final class PingListener implements Emitter.Listener {

    @Override
    public final void call(Object[] it) {
        LogInstrumentation.d("SocketProvider", "ping");
    }
}
