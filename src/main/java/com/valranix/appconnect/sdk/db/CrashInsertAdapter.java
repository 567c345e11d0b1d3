/*
 * Binds a crash entity's id and payload, in that column order, into an INSERT OR ABORT on the
 * Crash table, so a constraint clash such as a repeated _id throws rather than overwriting.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

final class CrashInsertAdapter
        extends EntityInsertionAdapter<CrashEntity> {

    public CrashInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CrashEntity entity) {
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
        // A null payload is stored as SQL NULL, which getAll reads back as null.
        if (entity.payload == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.payload);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `Crash` " +
                "(`_id`,`PAYLOAD`) VALUES (?,?)";
    }
}
