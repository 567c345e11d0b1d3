/*
 * Deletes ActionBasedJobInfo rows one entity at a time by _id; the DAO's deleteAll hands it the
 * list and this statement runs once per entity.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

final class ActionBasedJobInfoDeletionAdapter extends EntityDeletionOrUpdateAdapter<ActionBasedJobInfoEntity> {
    public ActionBasedJobInfoDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ActionBasedJobInfo` WHERE `_id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ActionBasedJobInfoEntity entity) {
        // A null id binds NULL, which no _id equals, so that entity removes no row.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }

    }
}
