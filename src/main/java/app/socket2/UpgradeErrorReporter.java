/*
 * Socket listener that stamps the owner's expiryTime with the current time. It then emits an
 * upgradeError event carrying errorPayload on the emitter from transportHandler.
 */
package app.socket2;

import io.socket.emitter.Emitter;

public final class UpgradeErrorReporter implements io.socket.emitter.Emitter.Listener {
    public final SocketConnection owner;

    public UpgradeErrorReporter(SocketConnection socketConnection) {
        this.owner = socketConnection;
    }

    @Override // Emitter.Listener
    public final void call(Object[] args) {
        long currentTimeMillis = System.currentTimeMillis();
        SocketConnection socketConnection = this.owner;
        socketConnection.expiryTime = currentTimeMillis;
        // Failures in getting or using the emitter are dropped, and expiryTime is already set by
        // then.
        try {
            ((Emitter) socketConnection.transportHandler.getValue()).emit("upgradeError", socketConnection.errorPayload);
        } catch (Exception unused) {
        }
    }
}
