/*
 * Turns APMRecord entities into inserted rows, binding id and payload to the two placeholders in
 * the order the column list names them.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

final class APMRecordInsertionAdapter extends EntityInsertionAdapter<APMRecordEntity> {
    public APMRecordInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a conflict such as a duplicate _id throws and undoes this statement instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `APMRecord` (`_id`,`PAYLOAD`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, APMRecordEntity entity) {
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }

        if (entity.payload == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.payload);
        }
    }
}
