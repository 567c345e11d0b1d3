/*
 * Writes an ActionBasedJobInfo entity as a row, binding id, job id, notification id and display
 * time to the four placeholders in column order. The DAO's insertOrReplace uses it for single
 * entities.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

final class ActionBasedJobInfoInsertOrReplaceAdapter extends EntityInsertionAdapter<ActionBasedJobInfoEntity> {
    public ActionBasedJobInfoInsertOrReplaceAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE: if a row with the same _id or another unique key already exists, SQLite
        // deletes it and inserts this one, so reusing an id overwrites the row instead of failing.
        return "INSERT OR REPLACE INTO `ActionBasedJobInfo` (`_id`,`JOB_ID`,`NOTIFICATION_ID`,`DISPLAY_TIME_IN_MILLIS`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ActionBasedJobInfoEntity entity) {
        // Each nullable field binds NULL rather than being skipped, which keeps the placeholder
        // positions fixed at 1 to 4.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }

        if (entity.jobId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.jobId);
        }

        if (entity.notificationId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.notificationId);
        }

        if (entity.displayTimeInMillis == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.displayTimeInMillis);
        }
    }
}
