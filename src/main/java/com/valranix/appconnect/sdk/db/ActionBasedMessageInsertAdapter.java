/*
 * Binds the three fields of an ActionBasedMessage entity into an INSERT OR ABORT, so a row that
 * breaks a constraint, such as an existing _id, raises an error instead of being skipped or
 * replacing the old row.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

final class ActionBasedMessageInsertAdapter extends EntityInsertionAdapter<ActionBasedMessageEntity> {

    public ActionBasedMessageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ActionBasedMessageEntity entity) {
        Long value = entity.id;
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value);
        }
        String messageId = entity.messageId;
        if (messageId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, messageId);
        }
        String messagePayload = entity.messagePayload;
        if (messagePayload == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, messagePayload);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `ActionBasedMessage` (`_id`,`MESSAGE_ID`,`MESSAGE_PAYLOAD`)"
                + " VALUES (?,?,?)";
    }
}
