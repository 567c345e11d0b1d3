/*
 * Shared DELETE for ActionBasedJobInfo rows whose display time is strictly below the bound cutoff;
 * rows with a NULL display time never match.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class DeleteExpiredStatement extends SharedSQLiteStatement {
    public DeleteExpiredStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ActionBasedJobInfo WHERE DISPLAY_TIME_IN_MILLIS < ?";
    }
}
