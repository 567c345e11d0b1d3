/*
 * Loads up to limit stored event rows and turns each JSON payload back into an Event, copying the
 * row id into the event so DeleteEventsQuery can later delete it by key; rows whose payload does
 * not convert are left out.
 */
package com.valranix.appconnect.sdk.db.query.event;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.EventEntity;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.ArrayList;
import java.util.List;

public final class GetTopEventsQuery extends QueryRunnable<List<Event>> {

    /**
     * Passed unchanged to the DAO's getAll as the row cap.
     */
    private final int limit;

    public GetTopEventsQuery(final DaoProvider daoProvider,
                             final Callback<List<Event>> callback,
                             final int limit) {
        super(daoProvider, callback);
        this.limit = limit;
    }

    @Override
    public List<Event> getOnFailedResult() {
        return new ArrayList<>(0);
    }

    @Override
    public List<Event> query(final DaoProvider daoProvider) {
        final List<EventEntity> eventEntities = daoProvider.getEventRoomDao().getAll(limit);
        final List<Event> events = new ArrayList<>();

        final AppConnectJsonConverter jsonConverter = AppConnectJsonConverter.getInstance();

        for (final EventEntity entity : eventEntities) {
            // fromJson can give null for a payload it cannot convert; such rows are skipped, so
            // the list may be shorter than the rows read, e.g. three rows with one bad payload
            // give two events.
            final Event event = jsonConverter.fromJson(entity.payload, Event.class);

            if (event != null) {
                // Keep the database id, it's needed to delete the event from database later.
                event.setEventPk(entity.id);
            }

            if (event != null) {
                events.add(event);
            }
        }

        return events;
    }
}
