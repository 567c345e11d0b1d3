package app.socket;

import app.callbacks.NoParams;

import io.socket.emitter.Emitter;

/**
 * Records the connect event first, then calls destroy on the provider.
 */
public final class ConnectedListener implements Emitter.Listener {

    public final SocketProvider socket;

    public ConnectedListener(SocketProvider socket) {
        this.socket = socket;
    }

    @Override
    public final void call(Object[] it) {

        NoParams params = NoParams.INSTANCE;
        this.socket.trackEvent("SocketConnected", params);

        this.socket.destroy();
    }

}
