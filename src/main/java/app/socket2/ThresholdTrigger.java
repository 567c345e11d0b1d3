package app.socket2;

public final class ThresholdTrigger implements io.socket.emitter.Emitter.Listener {
    public final SocketConnection owner;

    public ThresholdTrigger(SocketConnection socketConnection) {
        this.owner = socketConnection;
    }

    @Override // Emitter.Listener
    public final void call(Object[] args) {
        SocketConnection socketConnection = this.owner;
        int upgradeErrorLimit = socketConnection.upgradeErrorLimit;
        // A limit of zero or less turns this off. Once the count reaches the limit, every later
        // call fires again.
        if (upgradeErrorLimit > 0 && ++socketConnection.attemptCount >= upgradeErrorLimit) {
            socketConnection.connectionFallback.invoke();
        }
    }
}
