/*
 * Releases one reference on a shared SocketRefCounter; once the count falls to zero, every socket
 * the counter tracks has its connecting flag cleared.
 */
package app.socket;

import tasks.Disposable;

import java.util.ArrayList;

public final class ConnectionDisposable implements Disposable {

    public final SocketRefCounter state;

    public ConnectionDisposable(SocketRefCounter state) {
        this.state = state;
    }

    @Override
    public final void dispose() {
        SocketRefCounter connectionState = state;
        // decrementAndGet is atomic, so only the release that lands exactly on zero clears the
        // flags, and later releases do not.
        if (connectionState.getRefCount().decrementAndGet() == 0) {
            for (SocketProvider socket : (ArrayList<SocketProvider>) connectionState.getSockets()) {
                socket.setConnecting(false);
            }
        }
    }
}
