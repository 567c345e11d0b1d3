/*
 * Stores one Event as a JSON payload row, first checking the current row count against the storage
 * limit read from the DaoProvider. A full table or a payload that fails to convert makes query
 * return false without inserting; otherwise the row is inserted and query returns true.
 */
package com.valranix.appconnect.sdk.db.query.event;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.EventEntity;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.logging.Logger;

/**
 * A query that inserts given event to the database
 * Checks storage limits
 */
public final class InsertEventQuery extends QueryRunnable<Boolean> {

    private final Event event;
    private final int storageLimit;
    private final Logger logger;

    public InsertEventQuery(final DaoProvider daoProvider,
                            final Callback<Boolean> callback,
                            final Event event) {
        super(daoProvider, callback);

        this.event = event;
        // Read once at construction, so a later change in the provider's limit does not affect a
        // query already built.
        this.storageLimit = daoProvider.getEventStorageLimit();
        this.logger = daoProvider.getLogger();
    }

    @Override
    public Boolean getOnFailedResult() {
        return false;
    }

    @Override
    public Boolean query(final DaoProvider daoProvider) {
        final Long eventCount = daoProvider.getEventRoomDao().getCount();

        // The check uses >=, so with a limit of 500 an insert is refused once 500 rows exist,
        // keeping this path from pushing the count past the limit.
        if (eventCount >= storageLimit) {
            logger.debug(
                    "Storage limit exceeded for Events Database. "
                            + "Currently  "
                            + eventCount
                            + " events are stored. "
                            + "Event dropped.");
            return false;
        }

        final Event event = this.event;

        final AppConnectJsonConverter jsonConverter = AppConnectJsonConverter.getInstance();

        final EventEntity entity;

        // toJson may give null; that case produces no entity and leads to the error branch below.
        final String payload = jsonConverter.toJson(event);

        if (payload == null) {
            entity = null;
        } else {
            entity = new EventEntity(event.getEventPk(), payload);
        }

        if (entity != null) {
            daoProvider.getEventRoomDao().insert(entity);
        } else {
            logger.error(
                    "Event could not be converted to database model, it will be dropped",
                    this.event
            );

            return false;
        }

        return true;
    }
}
