/*
 * Binds an entity's id into a single-row DELETE on ActionBasedMessage, which Room's deletion
 * adapter runs once for each entity handed to it.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

final class ActionBasedMessageDeletionAdapter extends EntityDeletionOrUpdateAdapter<ActionBasedMessageEntity> {

    public ActionBasedMessageDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ActionBasedMessageEntity entity) {
        Long id = entity.id;
        // A null id is bound as SQL NULL, and `_id = NULL` is never true, so that entity deletes
        // no row.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ActionBasedMessage` WHERE `_id` = ?";
    }
}
