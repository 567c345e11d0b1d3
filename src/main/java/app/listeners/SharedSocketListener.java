package app.listeners;

import app.socket.SocketProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 whose kind selects the job: 3 is a SocketProvider's connection fallback, run once the
 * socket has failed to connect as many times as its timeout allows; it hands the driver events
 * over to the polling channel (proxy 1).
 */
public final class SharedSocketListener implements Function0<Unit> {
    public final Object receiver;
    public final int kind;

    public SharedSocketListener(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (kind == 3) {
            SocketProvider socketProvider = (SocketProvider) this.receiver;
            socketProvider.getBroadcasts().send(1);
        }
        return Unit.INSTANCE;
    }
}
