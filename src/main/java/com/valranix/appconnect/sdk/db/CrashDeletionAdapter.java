/*
 * Binds a crash entity's id into a one-row DELETE on the Crash table, which Room's deletion
 * adapter runs for each entity it is given.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

final class CrashDeletionAdapter
        extends EntityDeletionOrUpdateAdapter<CrashEntity> {

    public CrashDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CrashEntity entity) {
        // A null id binds SQL NULL, which `_id = ?` never matches, so nothing is deleted.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Crash` WHERE `_id` = ?";
    }
}
