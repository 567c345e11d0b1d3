/*
 * Binds an EventEntity's id and payload to Room's insert of one row into the Events table, which
 * the event DAO uses for single and batch inserts.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

final class EventInsertAdapter extends EntityInsertionAdapter<EventEntity> {
    /**
     * Creates a new InsertionAdapter.
     *
     * @param database The database to insert into.
     */
    public EventInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a conflict, such as an existing _id, fail this statement with an
        // exception instead of replacing the row.
        return "INSERT OR ABORT INTO `Events` (`_id`,`PAYLOAD`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, EventEntity value) {
        if (value.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.id);
        }
        if (value.payload == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.payload);
        }
    }
}
