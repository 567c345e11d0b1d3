package app.socket;

import io.socket.emitter.Emitter;

/**
 * Ignores its arguments, so an empty array is accepted too.
 */
public final class NoOpListener implements Emitter.Listener {


    @Override
    public final void call(Object[] it) {

        // Ignores its arguments; only reads SocketProvider's static field.
        int stable = SocketProvider.stable;
    }
}
