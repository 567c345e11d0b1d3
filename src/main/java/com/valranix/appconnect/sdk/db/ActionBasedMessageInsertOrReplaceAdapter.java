/*
 * Writes an ActionBasedMessage entity with INSERT OR REPLACE, so a row that clashes with an
 * existing one on a unique constraint, such as the _id primary key, replaces that row rather than
 * failing.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

final class ActionBasedMessageInsertOrReplaceAdapter
        extends EntityInsertionAdapter<ActionBasedMessageEntity> {

    public ActionBasedMessageInsertOrReplaceAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ActionBasedMessageEntity entity) {
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
        if (entity.messageId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.messageId);
        }
        if (entity.messagePayload == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.messagePayload);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ActionBasedMessage` "
                + "(`_id`,`MESSAGE_ID`,`MESSAGE_PAYLOAD`) VALUES (?,?,?)";
    }
}
