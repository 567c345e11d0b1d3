/*
 * Supplies Room with one reusable DELETE that removes DisplayedInAppRecord rows whose DISPLAY_DATE
 * is earlier than the single bound value.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class DisplayedInAppDeleteStatement extends SharedSQLiteStatement {

    public DisplayedInAppDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM DisplayedInAppRecord WHERE DISPLAY_DATE < ?";
    }
}
