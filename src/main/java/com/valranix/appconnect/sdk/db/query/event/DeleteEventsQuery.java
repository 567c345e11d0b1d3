/*
 * Deletes a given list of stored events from the event table by their primary keys, collecting the
 * keys into an array and removing them with one DAO call; query reports true once that call
 * returns.
 */
package com.valranix.appconnect.sdk.db.query.event;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

public final class DeleteEventsQuery extends QueryRunnable<Boolean> {

    /**
     * Held by reference, so the ids deleted are those of the list's contents at the moment query
     * runs.
     */
    private final List<Event> events;

    public DeleteEventsQuery(final DaoProvider daoProvider,
                             final Callback<Boolean> callback,
                             final List<Event> events) {
        super(daoProvider, callback);
        this.events = events;
    }

    @Override
    public Boolean getOnFailedResult() {
        return false;
    }

    @Override
    public Boolean query(final DaoProvider daoProvider) {
        final Long[] ids = new Long[events.size()];

        for (int i = 0; i < events.size(); i++) {
            ids[i] = events.get(i).getEventPk();
        }

        daoProvider.getEventRoomDao().deleteById(ids);

        return true;
    }
}
