/*
 * Deletes APMRecord rows one entity at a time by matching the entity's _id against the single
 * placeholder of the DELETE statement.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

final class APMRecordDeletionAdapter extends EntityDeletionOrUpdateAdapter<APMRecordEntity> {
    public APMRecordDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `APMRecord` WHERE `_id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, APMRecordEntity entity) {
        // A null id binds NULL, and `_id = NULL` is never true, so that entity removes no row.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }

    }
}
