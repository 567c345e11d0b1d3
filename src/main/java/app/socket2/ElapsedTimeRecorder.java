/*
 * Socket listener that records the time since the owner's expiryTime in timestampCache, but only
 * when expiryTime is positive.
 */
package app.socket2;

public final class ElapsedTimeRecorder implements io.socket.emitter.Emitter.Listener {
    public final SocketConnection owner;

    public ElapsedTimeRecorder(SocketConnection socketConnection) {
        this.owner = socketConnection;
    }

    @Override // Emitter.Listener
    public final void call(Object[] args) {
        SocketConnection socketConnection = this.owner;
        Long startTime = Long.valueOf(socketConnection.expiryTime);
        // A zero or negative expiryTime skips the update. With an expiryTime of 2000 and a clock
        // of 2300, the elapsed value passed is 300.
        if (startTime.longValue() <= 0) {
            startTime = null;
        }
        if (startTime != null) {
            long currentTimeMillis = System.currentTimeMillis();
            socketConnection.timestampCache.putAndEvict(Long.valueOf(System.currentTimeMillis() - startTime.longValue()), currentTimeMillis);
        }
    }
}
