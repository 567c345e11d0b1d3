package app.socket2;

public final class StartTimeRecorder implements Ri.a_2.a_3 {
    public final SocketConnection owner;

    public StartTimeRecorder(SocketConnection socketConnection) {
        this.owner = socketConnection;
    }

    @Override // Ri.a_2.a_3
    public final void a(Object[] args) {
        // Stores now as the start point that the elapsed and duration recorders subtract from.
        this.owner.expiryTime = System.currentTimeMillis();
    }
}
