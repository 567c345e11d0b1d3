/*
 * Supplies Room with eight one-step schema migrations, built by one factory, that cover versions 2
 * through 9 up to 10. Each step runs the same create statements for the current tables. An older
 * store therefore ends with every current table, while the tables it already had keep their rows.
 * Room chains registered steps, so a store at version 5 passes through 5 to 6, then each step up
 * to 9 to 10, in order.
 */
package com.valranix.appconnect.sdk.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The migrations from schema version 2 up to the current version 10, one step each. Every step
 * adds the tables a store of the older version lacks (the current tables, created when absent);
 * a path not covered here falls back to a destructive migration.
 */
public final class DatabaseMigrations {

    /**
     * The tables of the current schema, as AppConnectDatabase_Impl creates them.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `ActionBasedJobInfo` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `JOB_ID` TEXT, `NOTIFICATION_ID` TEXT, `DISPLAY_TIME_IN_MILLIS` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `ActionBasedMessage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `MESSAGE_ID` TEXT, `MESSAGE_PAYLOAD` TEXT)",
            "CREATE TABLE IF NOT EXISTS `APMRecord` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PAYLOAD` TEXT)",
            "CREATE TABLE IF NOT EXISTS `Events` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PAYLOAD` TEXT)",
            "CREATE TABLE IF NOT EXISTS `Crash` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PAYLOAD` TEXT)",
            "CREATE TABLE IF NOT EXISTS `Goal` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PUSH_ID_SCH_ID` TEXT, `CONVERSION_EVENT` TEXT, `EXPIRATION_DATE` INTEGER, `PAYLOAD` TEXT)",
            "CREATE TABLE IF NOT EXISTS `Inbox` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `INBOX_ID` TEXT, `TYPE` TEXT, `RECEIVED_DATE` INTEGER, `EXPIRATION_DATE` INTEGER, `CUSTOMER_ID` TEXT, `PAYLOAD` TEXT, `STATUS` TEXT)",
            "CREATE TABLE IF NOT EXISTS `KeyValue` (`key` TEXT NOT NULL, `string_value` TEXT, `integer_value` INTEGER, `long_value` INTEGER, `float_value` REAL, `boolean_value` INTEGER, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `DisplayedInAppRecord` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `INAPP_ID` TEXT, `DISPLAY_DATE` INTEGER, `DEVICE_ID` TEXT, `CUSTOMER_ID` TEXT, `SESSION_ID` TEXT)"
    };

    /**
     * The number passed in is the start version: FIRST_MIGRATION goes from 2 to 3 and
     * EIGHTH_MIGRATION from 9 to 10.
     */
    public static final Migration FIRST_MIGRATION = step(2);
    public static final Migration SECOND_MIGRATION = step(3);
    public static final Migration THIRD_MIGRATION = step(4);
    public static final Migration FOURTH_MIGRATION = step(5);
    public static final Migration FIFTH_MIGRATION = step(6);
    public static final Migration SIXTH_MIGRATION = step(7);
    public static final Migration SEVENTH_MIGRATION = step(8);
    public static final Migration EIGHTH_MIGRATION = step(9);

    /**
     * Holds only static members, so no instance is made.
     */
    private DatabaseMigrations() {
    }

    /**
     * Builds the Migration from version from to from + 1; for example, step(4) gives 4 to 5. Every
     * step shares CREATE_TABLES, whatever version it starts from.
     */
    private static Migration step(final int from) {
        return new Migration(from, from + 1) {
            @Override
            public void migrate(@NonNull final SupportSQLiteDatabase db) {
                // Each statement uses IF NOT EXISTS, so a table already present is left as it is
                // and only absent tables are created; running the loop again changes nothing.
                for (final String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
            }
        };
    }
}
