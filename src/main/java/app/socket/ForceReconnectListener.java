/*
 * Handles a server forceReconnect event. Each argument that is a JSON object or a string is parsed
 * into a ForceReconnectEvent, and its data, when present, overwrites the provider's shared
 * CandidateFormState: the upgrade flag, the transport list and the socket URL. Later arguments
 * override earlier ones. After all the arguments, whether or not any of them parsed, the provider
 * disconnects and then runs its reconnect action, so a connection built afterwards, as
 * SocketInitializer builds one, reads the updated options.
 */
package app.socket;

import kotlin.collections.CollectionsKt;

import candidate.onboarding.CandidateFormState;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.lorvonix.data.gson.GsonProvider;
import com.lorvonix.data.model.entity.SocketTransportType;
import com.lorvonix.data.model.event.ForceReconnectEvent;
import com.lorvonix.data.model.event.ForceReconnectModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import io.socket.emitter.Emitter;
import json.JsonObjectHelper;

public final class ForceReconnectListener implements Emitter.Listener {
    public final SocketProvider socket;

    public ForceReconnectListener(SocketProvider socket) {
        this.socket = socket;
    }

    @Override
    public final void call(Object[] args) {
        int count = args.length;

        for (int index = 0; index < count; ++index) {
            Object it = args[index];

            String objectStr;
            // JSON objects are turned into text first so both forms take the same Gson path; any
            // other type yields null and is skipped.
            if (it instanceof JsonObjectHelper) {
                objectStr = JSONObjectInstrumentation.toString((JsonObjectHelper) it);
            } else {
                objectStr = it instanceof String ? (String) it : null;
            }

            String string = objectStr;

            if (string != null) {
                Gson gson = GsonProvider.gson;
                // Malformed text makes Gson throw, which ends the loop before the disconnect step.
                // Event data that parses to null leaves the options unchanged for this argument.
                ForceReconnectModel forceReconnectModel = ((ForceReconnectEvent) (!(gson instanceof Gson)
                        ? gson.fromJson(string, ForceReconnectEvent.class)
                        : GsonInstrumentation.fromJson(gson, string, ForceReconnectEvent.class))).getData();
                if (forceReconnectModel != null) {
                    CandidateFormState options = socket.options;
                    // The upgrade flag is applied unconditionally, even when the other fields are
                    // absent.
                    options.setSocketAllowUpgrade(forceReconnectModel.getSocketAllowUpgrades());
                    if (forceReconnectModel.getSocketTransports() != null) {
                        // The transports are only replaced when none of them is null.
                        Iterable<SocketTransportType> transports = (Iterable) forceReconnectModel.getSocketTransports();
                        boolean allPresent = true;
                        // An empty collection skips the scan and counts as all present, so an
                        // empty list replaces the transports with an empty list.
                        if (!(transports instanceof Collection) || !((Collection) transports).isEmpty()) {
                            Iterator<SocketTransportType> iterator = transports.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next() == null) {
                                    allPresent = false;
                                    break;
                                }
                            }
                        }

                        if (allPresent) {
                            Iterable<SocketTransportType> source = (Iterable) forceReconnectModel.getSocketTransports();
                            // The copy is sized from the source when that is a Collection,
                            // otherwise 10, and is handed to the options as a fresh list.
                            ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
                            for (SocketTransportType type : source) {
                                destination.add(type);
                            }
                            options.setTransportTypes(destination);
                        }
                    }

                    String socketUrl = forceReconnectModel.getSocketUrl();
                    // A null or empty URL keeps the socket URL chosen before.
                    if (socketUrl != null && socketUrl.length() != 0) {
                        options.setSocketUrl(socketUrl);
                    }
                }
            }
        }

        // Runs once per event, after every argument has been handled, even if none of them parsed.
        this.socket.disconnectThen(this.socket.getReconnect());
    }
}
