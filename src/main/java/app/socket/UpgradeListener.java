/*
 * When the socket completes a transport upgrade, each Transport among the arguments is logged by
 * name and reported as a TransportUpgrade event carrying that name; other argument types are
 * skipped.
 */
package app.socket;

import kotlin.collections.MapsKt;

import io.socket.engineio.client.Transport;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Map;

import kotlin.Pair;
import io.socket.emitter.Emitter;

public final class UpgradeListener implements Emitter.Listener {
    public final SocketProvider socket;

    public UpgradeListener(SocketProvider socket) {
        this.socket = socket;
    }

    @Override
    public final void call(Object[] args) {

        for (int index = 0; index < args.length; ++index) {
            Object element = args[index];

            if (element instanceof Transport) {
                Transport transport = (Transport) element;

                LogInstrumentation.d("SocketProvider", "upgrade: " + transport.name);
                String transportName = transport.name;
                // Both the log line and the event read the same name field, so they always agree.
                Map transportParams = MapsKt.mapOf(new Pair("transport", transportName));
                socket.trackEvent("TransportUpgrade", transportParams);
            }
        }
    }
}
