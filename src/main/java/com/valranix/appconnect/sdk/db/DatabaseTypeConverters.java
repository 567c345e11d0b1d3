package com.valranix.appconnect.sdk.db;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Stores dates as milliseconds since the epoch; null stays null both ways.
 */
public final class DatabaseTypeConverters {

    private DatabaseTypeConverters() {
    }

    @TypeConverter
    public static Date fromTimestamp(final Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(final Date date) {
        return date == null ? null : date.getTime();
    }
}
