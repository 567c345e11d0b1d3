/*
 * Binds an InAppEntity to a six-column INSERT OR REPLACE into DisplayedInAppRecord, so the DAO can
 * save displayed in-app records through Room's insertion adapter.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

final class DisplayedInAppInsertAdapter extends EntityInsertionAdapter {
    public DisplayedInAppInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that clashes on a key or unique column is deleted and the new row
        // is written in its place.
        return "INSERT OR REPLACE INTO `DisplayedInAppRecord` (`_id`,`INAPP_ID`,`DISPLAY_DATE`,`DEVICE_ID`,`CUSTOMER_ID`,`SESSION_ID`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        // The adapter is raw-typed, so any value that is not an InAppEntity fails here with
        // ClassCastException.
        InAppEntity entity = (InAppEntity) value;

        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }

        if (entity.inAppId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.inAppId);
        }

        // The date is stored as whatever Long DatabaseTypeConverters.dateToTimestamp returns, and
        // a null result binds NULL like the other fields.
        final Long displayDate = DatabaseTypeConverters.dateToTimestamp(entity.displayDate);

        if (displayDate == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, displayDate);
        }

        if (entity.deviceId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.deviceId);
        }

        if (entity.customerId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.customerId);
        }

        if (entity.sessionId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.sessionId);
        }

    }
}
