/*
 * Socket listener that passes the time since the owner's expiryTime, together with the current
 * time, to timestampCache.putAndEvict.
 */
package app.socket2;

public final class DurationRecorder implements io.socket.emitter.Emitter.Listener {
    public final SocketConnection owner;

    public DurationRecorder(SocketConnection socketConnection) {
        this.owner = socketConnection;
    }

    @Override // Emitter.Listener
    public final void call(Object[] args) {
        SocketConnection socketConnection = this.owner;
        long currentTimeMillis = System.currentTimeMillis();
        // The clock is read twice, so with an expiryTime of 1000 and a clock near 1500 the pair is
        // about (500, 1500).
        socketConnection.timestampCache.putAndEvict(System.currentTimeMillis() - socketConnection.expiryTime, currentTimeMillis);
    }
}
