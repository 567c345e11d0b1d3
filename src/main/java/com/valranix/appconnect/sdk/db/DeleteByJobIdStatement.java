/*
 * Shared DELETE that removes every ActionBasedJobInfo row with a given job id; the DAO binds its
 * one parameter and reuses the compiled statement.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class DeleteByJobIdStatement extends SharedSQLiteStatement {
    public DeleteByJobIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ActionBasedJobInfo WHERE JOB_ID = ?";
    }
}
