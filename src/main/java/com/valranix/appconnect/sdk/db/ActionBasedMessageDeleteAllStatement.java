/*
 * Supplies Room with a reusable statement that deletes every row of the ActionBasedMessage table,
 * with no WHERE clause and no parameters.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class ActionBasedMessageDeleteAllStatement extends SharedSQLiteStatement {

    public ActionBasedMessageDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ActionBasedMessage";
    }
}
