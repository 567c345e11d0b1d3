package app.socket2;

public final class ThresholdTrigger implements io.socket.emitter.Emitter.Listener {
    public final SocketConnection owner;

    public ThresholdTrigger(SocketConnection socketConnection) {
        this.owner = socketConnection;
    }

    @Override // Emitter.Listener
    public final void call(Object[] args) {
        SocketConnection socketConnection = this.owner;
        int timeout = socketConnection.timeout;
        // A timeout of zero or less turns this off. Once the count reaches timeout, every later
        // call fires again.
        if (timeout > 0 && ++socketConnection.attemptCount >= timeout) {
            socketConnection.dispatchTimeout.invoke();
        }
    }
}
