/*
 * Logs "upgrading" with the transport name as a debug line under the SocketProvider tag for each
 * Transport among the arguments; other arguments are ignored and nothing is tracked.
 */
package app.socket;

import io.socket.engineio.client.Transport;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.socket.emitter.Emitter;

public final class UpgradeLogListener implements Emitter.Listener {


    @Override
    public final void call(Object[] args) {

        for (int index = 0; index < args.length; ++index) {
            Object element = args[index];

            if (element instanceof Transport) {
                LogInstrumentation.d("SocketProvider", "upgrading: " + ((Transport) element).name);
            }
        }

    }
}
