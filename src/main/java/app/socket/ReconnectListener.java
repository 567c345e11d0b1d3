/*
 * On a reconnect, records a SocketReconnected event with no parameters on the provider and then
 * calls the provider's destroy method, ignoring the arguments.
 */
package app.socket;

import kotlin.collections.MapsKt;

import io.socket.emitter.Emitter;

public final class ReconnectListener implements Emitter.Listener {

    public final SocketProvider socket;

    public ReconnectListener(SocketProvider socket) {
        this.socket = socket;
    }

    @Override
    public final void call(Object[] it) {
        java.util.Map<String, String> params = MapsKt.emptyMap();
        this.socket.trackEvent("SocketReconnected", params);

        this.socket.destroy();
    }
}
