/*
 * Socket listener that stamps the owner's expiryTime with the current wall-clock time, the value
 * the elapsed-time listeners later subtract from the clock.
 */
package app.socket2;

public final class StartTimeRecorder implements io.socket.emitter.Emitter.Listener {
    public final SocketConnection owner;

    public StartTimeRecorder(SocketConnection socketConnection) {
        this.owner = socketConnection;
    }

    @Override // Emitter.Listener
    public final void call(Object[] args) {
        this.owner.expiryTime = System.currentTimeMillis();
    }
}
