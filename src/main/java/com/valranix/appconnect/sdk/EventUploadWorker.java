package com.valranix.appconnect.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.query.event.DeleteEventsQuery;
import com.valranix.appconnect.sdk.db.query.event.GetTopEventsQuery;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.registry.AppConnectInstanceRegistry;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Sends the stored events of one AppConnect instance to its server, in batches, and deletes the
 * events the server accepted. A failed request asks WorkManager to retry later.
 */
public final class EventUploadWorker extends Worker {

    /**
     * Same key as WorkManagerJobScheduler.KEY_INSTANCE_ID, under which the job carries the id.
     */
    static final String KEY_INSTANCE_ID = "WorkManagerJobScheduler.APPCONNECT_INSTANCE_ID";

    static final int BATCH_SIZE = 50;

    static final String EVENTS_PATH = "/events";

    public EventUploadWorker(@NonNull final Context context,
                             @NonNull final WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        final String instanceId = getInputData().getString(KEY_INSTANCE_ID);
        final AppConnect appConnect = instanceId == null
                ? null
                : AppConnectInstanceRegistry.getRegistry().get(instanceId);
        if (appConnect == null || appConnect.getEventStore() == null) {
            return Result.failure();
        }
        final String url = appConnect.getConfig().getUrl();
        if (url == null) {
            appConnect.getLogger().debug("No server URL set, events stay stored");
            return Result.success();
        }
        final DaoProvider store = appConnect.getEventStore();
        while (true) {
            final List<Event> events = new GetTopEventsQuery(store, null, BATCH_SIZE).query(store);
            if (events.isEmpty()) {
                return Result.success();
            }
            try {
                send(url + EVENTS_PATH, AppConnectJsonConverter.getInstance().toJson(events));
            } catch (final IOException e) {
                appConnect.getLogger().error("Event upload failed", e);
                return Result.retry();
            }
            new DeleteEventsQuery(store, null, events).query(store);
            if (events.size() < BATCH_SIZE) {
                return Result.success();
            }
        }
    }

    private static void send(final String endpoint, final String body) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            final int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("Server answered " + code);
            }
        } finally {
            connection.disconnect();
        }
    }
}
