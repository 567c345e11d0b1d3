/*
 * Reads the number of rows in the event table through the event DAO and hands it back as a Long,
 * with 0 as the value getOnFailedResult supplies.
 */
package com.valranix.appconnect.sdk.db.query.event;

import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.util.Callback;

public final class GetEventCountQuery extends QueryRunnable<Long> {

    public GetEventCountQuery(final DaoProvider daoProvider,
                              final Callback<Long> callback) {
        super(daoProvider, callback);
    }

    @Override
    public Long getOnFailedResult() {
        return 0L;
    }

    @Override
    public Long query(final DaoProvider daoProvider) {
        return daoProvider.getEventRoomDao().getCount();
    }

}
