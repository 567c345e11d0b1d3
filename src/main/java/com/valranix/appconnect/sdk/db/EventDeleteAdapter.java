package com.valranix.appconnect.sdk.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

/**
 * Deletes events from the Events table by their id.
 */
final class EventDeleteAdapter extends EntityDeletionOrUpdateAdapter<EventEntity> {

        /**
         * Creates a new DeletionAdapter.
         *
         * @param database The database to delete from.
         */
        public EventDeleteAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // Only the id is used to match, so an entity whose payload differs from the stored one
            // is still deleted.
            return "DELETE FROM `Events` WHERE `_id` = ?";
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, EventEntity value) {

            // A null id binds NULL, and _id = NULL is never true, so such an entity deletes
            // nothing.
            if (value.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, value.id);
            }

        }
    }
