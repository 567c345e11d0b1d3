/*
 * Room's concrete database class for the AppConnect store. createOpenHelper builds the SQLite
 * helper, whose RoomOpenHelper delegate creates, drops, validates and opens the nine tables.
 * createInvalidationTracker registers those same table names so that observers are told when rows
 * change. clearAllTables empties every table inside one transaction and then compacts the file.
 * Each DAO getter builds its implementation on first use and caches it in a volatile field. The
 * table list has to be kept identical in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.util.DBUtil;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends AppConnectDatabase and supplies the open helper, invalidation tracker, table clearing
 * and DAO instances. Every SQL statement here takes one of two routes, depending on the runtime
 * type of the database handle.
 */
@Instrumented
public final class AppConnectDatabase_Impl extends AppConnectDatabase {
    /**
     * The DAO fields start null and are each set once by their getter. They are volatile so that
     * the unlocked first read in a getter sees a fully constructed instance published by another
     * thread.
     */
    private volatile ActionBasedJobInfoRoomDao_Impl _actionBasedJobInfoRoomDao;
    private volatile ActionBasedMessageRoomDao_Impl _actionBasedMessageRoomDao;
    private volatile APMRecordRoomDao_Impl _apmRecordRoomDao;
    private volatile CrashRoomDao_Impl _crashRoomDao;
    private volatile EncryptionDao_Impl _encryptionRoomDao;
    private volatile EventRoomDao_Impl _eventRoomDao;
    private volatile GoalRoomDao_Impl _goalRoomDao;
    private volatile InboxRoomDao_Impl _inboxRoomDao;
    private volatile DisplayedInAppRoomDao_Impl _inAppRoomDao;
    /**
     * Holds the KeyValueRoomDao_Impl that customerRoomDao returns; the field name follows that
     * getter rather than the DAO type.
     */
    private volatile KeyValueRoomDao_Impl _customerRoomDao;

    /**
     * Wraps the Room delegate in a RoomOpenHelper and hands it to the configured factory, so
     * schema creation, migration and validation run whenever the underlying SQLite file is opened.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with schema version 10. The two hash strings passed after it are
        // the identity hash and the legacy hash, which RoomOpenHelper checks against
        // room_master_table when the file is opened.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            // Runs on a fresh database file. Because every statement uses IF NOT EXISTS, running
            // it again over existing tables leaves their rows untouched. Each table here has a
            // matching column map in onValidateSchema, and that map must describe exactly what the
            // statement creates.
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Statements on a framework SQLiteDatabase go through New Relic's instrumentation
                if (!((Object) db instanceof SQLiteDatabase)) {
                    // Every statement in this class uses the same two-branch pattern with the same
                    // SQL text in both branches. A new or edited statement must change both
                    // strings, or behaviour will differ depending on the handle type.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ActionBasedJobInfo` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `JOB_ID` TEXT, `NOTIFICATION_ID` TEXT, `DISPLAY_TIME_IN_MILLIS` INTEGER)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ActionBasedJobInfo` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `JOB_ID` TEXT, `NOTIFICATION_ID` TEXT, `DISPLAY_TIME_IN_MILLIS` INTEGER)");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ActionBasedMessage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `MESSAGE_ID` TEXT, `MESSAGE_PAYLOAD` TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ActionBasedMessage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `MESSAGE_ID` TEXT, `MESSAGE_PAYLOAD` TEXT)");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `APMRecord` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PAYLOAD` TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `APMRecord` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PAYLOAD` TEXT)");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Events` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PAYLOAD` TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Events` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PAYLOAD` TEXT)");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Crash` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PAYLOAD` TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Crash` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PAYLOAD` TEXT)");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Goal` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PUSH_ID_SCH_ID` TEXT, `CONVERSION_EVENT` TEXT, `EXPIRATION_DATE` INTEGER, `PAYLOAD` TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Goal` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PUSH_ID_SCH_ID` TEXT, `CONVERSION_EVENT` TEXT, `EXPIRATION_DATE` INTEGER, `PAYLOAD` TEXT)");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Inbox` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `INBOX_ID` TEXT, `TYPE` TEXT, `RECEIVED_DATE` INTEGER, `EXPIRATION_DATE` INTEGER, `CUSTOMER_ID` TEXT, `PAYLOAD` TEXT, `STATUS` TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Inbox` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `INBOX_ID` TEXT, `TYPE` TEXT, `RECEIVED_DATE` INTEGER, `EXPIRATION_DATE` INTEGER, `CUSTOMER_ID` TEXT, `PAYLOAD` TEXT, `STATUS` TEXT)");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    // Unlike the other tables, KeyValue has no AUTOINCREMENT row id. Its TEXT key
                    // is the declared NOT NULL primary key, so each key holds exactly one row.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValue` (`key` TEXT NOT NULL, `string_value` TEXT, `integer_value` INTEGER, `long_value` INTEGER, `float_value` REAL, `boolean_value` INTEGER, PRIMARY KEY(`key`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `KeyValue` (`key` TEXT NOT NULL, `string_value` TEXT, `integer_value` INTEGER, `long_value` INTEGER, `float_value` REAL, `boolean_value` INTEGER, PRIMARY KEY(`key`))");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `DisplayedInAppRecord` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `INAPP_ID` TEXT, `DISPLAY_DATE` INTEGER, `DEVICE_ID` TEXT, `CUSTOMER_ID` TEXT, `SESSION_ID` TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `DisplayedInAppRecord` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `INAPP_ID` TEXT, `DISPLAY_DATE` INTEGER, `DEVICE_ID` TEXT, `CUSTOMER_ID` TEXT, `SESSION_ID` TEXT)");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    // room_master_table holds the schema identity that RoomOpenHelper reads on
                    // later opens. It is not one of the entity tables and is not dropped, cleared
                    // or tracked elsewhere in this class.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    // The fixed id together with INSERT OR REPLACE keeps a single identity row.
                    // Rewriting it replaces the old hash instead of adding a second row.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'efc432eaf577d413c47dc60ec3276016')");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'efc432eaf577d413c47dc60ec3276016')");
                }
            }

            // Used when the stored schema cannot be migrated and a destructive rebuild is allowed.
            // It drops the same nine tables that createAllTables makes, then tells the registered
            // callbacks.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `ActionBasedJobInfo`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ActionBasedJobInfo`");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `ActionBasedMessage`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ActionBasedMessage`");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `APMRecord`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `APMRecord`");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `Events`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Events`");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `Crash`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Crash`");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `Goal`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Goal`");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `Inbox`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Inbox`");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `KeyValue`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `KeyValue`");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `DisplayedInAppRecord`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `DisplayedInAppRecord`");
                }
                // Callbacks are told only after every drop has run. Any of them that touches the
                // database therefore sees no entity tables until createAllTables runs again.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Only forwards the create event to the registered callbacks in list order. The tables
            // themselves are made in createAllTables.
            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Runs each time the file is opened. The order matters: the handle is stored first, so
            // the invalidation tracker and the callbacks both work against the open database.
            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                mDatabase = db;
                // This sets up the tracking the InvalidationTracker needs on the newly opened
                // handle, before any callback can run a query.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Clears Room's FTS content-sync triggers before a migration runs.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing needs to run after a migration in this schema.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsActionBasedJobInfo = new HashMap<String, TableInfo.Column>(4);
                // The Column arguments are name, type affinity, not-null flag, primary-key
                // position (1 for the key, 0 otherwise), default value, and origin. _id is marked
                // nullable because its CREATE statement has no NOT NULL clause, and the comparison
                // uses the declared constraints.
                _columnsActionBasedJobInfo.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActionBasedJobInfo.put("JOB_ID", new TableInfo.Column("JOB_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActionBasedJobInfo.put("NOTIFICATION_ID", new TableInfo.Column("NOTIFICATION_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActionBasedJobInfo.put("DISPLAY_TIME_IN_MILLIS", new TableInfo.Column("DISPLAY_TIME_IN_MILLIS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Each table is declared without foreign keys or indices, so both sets are empty.
                // Adding an index in createAllTables would need an entry here too, or validation
                // would fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysActionBasedJobInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesActionBasedJobInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoActionBasedJobInfo = new TableInfo("ActionBasedJobInfo", _columnsActionBasedJobInfo, _foreignKeysActionBasedJobInfo, _indicesActionBasedJobInfo);
                // Reads the live column, foreign-key and index details of the table as it exists
                // in the file.
                final TableInfo _existingActionBasedJobInfo = TableInfo.read(db, "ActionBasedJobInfo");
                // A single mismatch, such as a renamed column or a changed type, returns at once;
                // later tables are not checked.
                if (!_infoActionBasedJobInfo.equals(_existingActionBasedJobInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ActionBasedJobInfo(com.valranix.appconnect.sdk.db.ActionBasedJobInfoEntity).\n"
                            + " Expected:\n" + _infoActionBasedJobInfo + "\n"
                            + " Found:\n" + _existingActionBasedJobInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsActionBasedMessage = new HashMap<String, TableInfo.Column>(3);
                _columnsActionBasedMessage.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActionBasedMessage.put("MESSAGE_ID", new TableInfo.Column("MESSAGE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActionBasedMessage.put("MESSAGE_PAYLOAD", new TableInfo.Column("MESSAGE_PAYLOAD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysActionBasedMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesActionBasedMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoActionBasedMessage = new TableInfo("ActionBasedMessage", _columnsActionBasedMessage, _foreignKeysActionBasedMessage, _indicesActionBasedMessage);
                final TableInfo _existingActionBasedMessage = TableInfo.read(db, "ActionBasedMessage");
                if (!_infoActionBasedMessage.equals(_existingActionBasedMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "ActionBasedMessage(com.valranix.appconnect.sdk.db.ActionBasedMessageEntity).\n"
                            + " Expected:\n" + _infoActionBasedMessage + "\n"
                            + " Found:\n" + _existingActionBasedMessage);
                }
                final HashMap<String, TableInfo.Column> _columnsAPMRecord = new HashMap<String, TableInfo.Column>(2);
                _columnsAPMRecord.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPMRecord.put("PAYLOAD", new TableInfo.Column("PAYLOAD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAPMRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAPMRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAPMRecord = new TableInfo("APMRecord", _columnsAPMRecord, _foreignKeysAPMRecord, _indicesAPMRecord);
                final TableInfo _existingAPMRecord = TableInfo.read(db, "APMRecord");
                if (!_infoAPMRecord.equals(_existingAPMRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "APMRecord(com.valranix.appconnect.sdk.db.APMRecordEntity).\n"
                            + " Expected:\n" + _infoAPMRecord + "\n"
                            + " Found:\n" + _existingAPMRecord);
                }
                final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(2);
                _columnsEvents.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvents.put("PAYLOAD", new TableInfo.Column("PAYLOAD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEvents = new TableInfo("Events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
                final TableInfo _existingEvents = TableInfo.read(db, "Events");
                if (!_infoEvents.equals(_existingEvents)) {
                    return new RoomOpenHelper.ValidationResult(false, "Events(com.valranix.appconnect.sdk.db.EventEntity).\n"
                            + " Expected:\n" + _infoEvents + "\n"
                            + " Found:\n" + _existingEvents);
                }
                final HashMap<String, TableInfo.Column> _columnsCrash = new HashMap<String, TableInfo.Column>(2);
                _columnsCrash.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrash.put("PAYLOAD", new TableInfo.Column("PAYLOAD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCrash = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCrash = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCrash = new TableInfo("Crash", _columnsCrash, _foreignKeysCrash, _indicesCrash);
                final TableInfo _existingCrash = TableInfo.read(db, "Crash");
                if (!_infoCrash.equals(_existingCrash)) {
                    return new RoomOpenHelper.ValidationResult(false, "Crash(com.valranix.appconnect.sdk.db.CrashEntity).\n"
                            + " Expected:\n" + _infoCrash + "\n"
                            + " Found:\n" + _existingCrash);
                }
                final HashMap<String, TableInfo.Column> _columnsGoal = new HashMap<String, TableInfo.Column>(5);
                _columnsGoal.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoal.put("PUSH_ID_SCH_ID", new TableInfo.Column("PUSH_ID_SCH_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoal.put("CONVERSION_EVENT", new TableInfo.Column("CONVERSION_EVENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoal.put("EXPIRATION_DATE", new TableInfo.Column("EXPIRATION_DATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoal.put("PAYLOAD", new TableInfo.Column("PAYLOAD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGoal = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGoal = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGoal = new TableInfo("Goal", _columnsGoal, _foreignKeysGoal, _indicesGoal);
                final TableInfo _existingGoal = TableInfo.read(db, "Goal");
                if (!_infoGoal.equals(_existingGoal)) {
                    return new RoomOpenHelper.ValidationResult(false, "Goal(com.valranix.appconnect.sdk.db.GoalEntity).\n"
                            + " Expected:\n" + _infoGoal + "\n"
                            + " Found:\n" + _existingGoal);
                }
                final HashMap<String, TableInfo.Column> _columnsInbox = new HashMap<String, TableInfo.Column>(8);
                _columnsInbox.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInbox.put("INBOX_ID", new TableInfo.Column("INBOX_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInbox.put("TYPE", new TableInfo.Column("TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInbox.put("RECEIVED_DATE", new TableInfo.Column("RECEIVED_DATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInbox.put("EXPIRATION_DATE", new TableInfo.Column("EXPIRATION_DATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInbox.put("CUSTOMER_ID", new TableInfo.Column("CUSTOMER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInbox.put("PAYLOAD", new TableInfo.Column("PAYLOAD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInbox.put("STATUS", new TableInfo.Column("STATUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInbox = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInbox = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInbox = new TableInfo("Inbox", _columnsInbox, _foreignKeysInbox, _indicesInbox);
                final TableInfo _existingInbox = TableInfo.read(db, "Inbox");
                if (!_infoInbox.equals(_existingInbox)) {
                    return new RoomOpenHelper.ValidationResult(false, "Inbox(com.valranix.appconnect.sdk.db.InboxEntity).\n"
                            + " Expected:\n" + _infoInbox + "\n"
                            + " Found:\n" + _existingInbox);
                }
                final HashMap<String, TableInfo.Column> _columnsKeyValue = new HashMap<String, TableInfo.Column>(6);
                // key is the only column in the whole schema with the not-null flag set, which
                // matches the NOT NULL in its CREATE statement.
                _columnsKeyValue.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyValue.put("string_value", new TableInfo.Column("string_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyValue.put("integer_value", new TableInfo.Column("integer_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyValue.put("long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // float_value uses REAL affinity, while the integer, long and boolean values all
                // use INTEGER.
                _columnsKeyValue.put("float_value", new TableInfo.Column("float_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyValue.put("boolean_value", new TableInfo.Column("boolean_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValue = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKeyValue = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKeyValue = new TableInfo("KeyValue", _columnsKeyValue, _foreignKeysKeyValue, _indicesKeyValue);
                final TableInfo _existingKeyValue = TableInfo.read(db, "KeyValue");
                if (!_infoKeyValue.equals(_existingKeyValue)) {
                    return new RoomOpenHelper.ValidationResult(false, "KeyValue(com.valranix.appconnect.sdk.db.KeyValueEntity).\n"
                            + " Expected:\n" + _infoKeyValue + "\n"
                            + " Found:\n" + _existingKeyValue);
                }
                final HashMap<String, TableInfo.Column> _columnsDisplayedInAppRecord = new HashMap<String, TableInfo.Column>(6);
                _columnsDisplayedInAppRecord.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisplayedInAppRecord.put("INAPP_ID", new TableInfo.Column("INAPP_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisplayedInAppRecord.put("DISPLAY_DATE", new TableInfo.Column("DISPLAY_DATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisplayedInAppRecord.put("DEVICE_ID", new TableInfo.Column("DEVICE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisplayedInAppRecord.put("CUSTOMER_ID", new TableInfo.Column("CUSTOMER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisplayedInAppRecord.put("SESSION_ID", new TableInfo.Column("SESSION_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDisplayedInAppRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDisplayedInAppRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDisplayedInAppRecord = new TableInfo("DisplayedInAppRecord", _columnsDisplayedInAppRecord, _foreignKeysDisplayedInAppRecord, _indicesDisplayedInAppRecord);
                final TableInfo _existingDisplayedInAppRecord = TableInfo.read(db, "DisplayedInAppRecord");
                if (!_infoDisplayedInAppRecord.equals(_existingDisplayedInAppRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "DisplayedInAppRecord(com.valranix.appconnect.sdk.db.InAppEntity).\n"
                            + " Expected:\n" + _infoDisplayedInAppRecord + "\n"
                            + " Found:\n" + _existingDisplayedInAppRecord);
                }
                // Reached only when all nine tables matched, so the result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "efc432eaf577d413c47dc60ec3276016", "81f4ccb36d9aea0daf459f8e0c6c2f40");
        // A null configuration.name gives an in-memory database under SupportSQLiteOpenHelper.
        // Otherwise the name selects the file, and the RoomOpenHelper callback drives its create,
        // upgrade and open events.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the DatabaseConfiguration, so the concrete SQLite implementation
        // is chosen by whoever built the database, not here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Neither shadow tables nor views are used, so both maps are empty and only the listed base
     * tables are observed.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the table names in the CREATE statements. A table missing from
        // this list would not trigger invalidation when its rows change.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ActionBasedJobInfo","ActionBasedMessage","APMRecord","Events","Crash","Goal","Inbox","KeyValue","DisplayedInAppRecord");
    }

    /**
     * Deletes every row from all nine entity tables while keeping their structure.
     * room_master_table is left alone, so the schema identity survives.
     */
    @Override
    public void clearAllTables() {
        // The call is rejected on the main thread because it writes to every table and may then
        // VACUUM the whole file.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through the RoomDatabase methods and not the raw handle, so the
            // invalidation tracker can observe the change as one unit.
            super.beginTransaction();
            if (!((Object) _db instanceof SQLiteDatabase)) {
                // No table has a foreign key, so the order of these DELETEs does not matter for
                // constraints.
                _db.execSQL("DELETE FROM `ActionBasedJobInfo`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ActionBasedJobInfo`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `ActionBasedMessage`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ActionBasedMessage`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `APMRecord`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `APMRecord`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `Events`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Events`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `Crash`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Crash`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `Goal`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Goal`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `Inbox`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Inbox`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `KeyValue`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `KeyValue`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `DisplayedInAppRecord`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `DisplayedInAppRecord`");
            }
            // If any DELETE throws, this line is skipped and endTransaction rolls back every
            // delete made so far.
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs on both success and failure, so the transaction is never left
            // open.
            super.endTransaction();
            // A FULL checkpoint moves write-ahead-log pages back into the main file before the
            // VACUUM. The cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // Reclaim space only when no outer transaction is still open
            if (!_db.inTransaction()) {
                // SQLite refuses VACUUM inside a transaction. It therefore runs only when this
                // call is not nested in a caller's transaction.
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    _db.execSQL("VACUUM");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
                }
            }
        }
    }

    /**
     * No automatic migrations are declared, so the list is empty whatever specs are passed in.
     */
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> spec) {
        return Arrays.asList();
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports. Room uses this
     * map to check that every needed converter is registered before a DAO is used.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ActionBasedJobInfoRoomDao.class, ActionBasedJobInfoRoomDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ActionBasedMessageRoomDao.class, ActionBasedMessageRoomDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(APMRecordRoomDao.class, APMRecordRoomDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EventRoomDao.class, EventRoomDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CrashRoomDao.class, CrashRoomDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GoalRoomDao.class, GoalRoomDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(InboxRoomDao.class, InboxRoomDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DisplayedInAppRoomDao.class, DisplayedInAppRoomDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(KeyValueRoomDao.class, KeyValueRoomDao_Impl.getRequiredConverters());
        // EncryptionDao has an entry here and a getter, even though the CREATE statements define
        // no table for it.
        _typeConvertersMap.put(EncryptionDao.class, EncryptionDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration specs are required, matching the empty getAutoMigrations list.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Uses double-checked locking. The unlocked read returns the cached DAO in the common case.
     * The second check inside the lock stops two threads that both saw null from each building an
     * instance. Every later call returns the same object, which is tied to this database.
     */
    @Override
    public ActionBasedJobInfoRoomDao actionBasedJobInfoRoomDao() {
        if (_actionBasedJobInfoRoomDao != null) {
            return _actionBasedJobInfoRoomDao;
        } else {
            // Locking on this means every DAO getter shares one monitor. Separate DAOs are
            // therefore built one at a time, though each is built at most once.
            synchronized(this) {
                if(_actionBasedJobInfoRoomDao == null) {
                    _actionBasedJobInfoRoomDao = new ActionBasedJobInfoRoomDao_Impl(this);
                }
                return _actionBasedJobInfoRoomDao;
            }
        }
    }

    /**
     * Same lazy, locked creation as the other getters; the ActionBasedMessage DAO is built once
     * and shared.
     */
    @Override
    public ActionBasedMessageRoomDao actionBasedMessageRoomDao() {
        if (_actionBasedMessageRoomDao != null) {
            return _actionBasedMessageRoomDao;
        } else {
            synchronized(this) {
                if(_actionBasedMessageRoomDao == null) {
                    _actionBasedMessageRoomDao = new ActionBasedMessageRoomDao_Impl(this);
                }
                return _actionBasedMessageRoomDao;
            }
        }
    }

    /**
     * The APMRecord DAO is built once under the shared lock and cached in its volatile field.
     */
    @Override
    public APMRecordRoomDao apmRecordRoomDao() {
        if (_apmRecordRoomDao != null) {
            return _apmRecordRoomDao;
        } else {
            synchronized(this) {
                if(_apmRecordRoomDao == null) {
                    _apmRecordRoomDao = new APMRecordRoomDao_Impl(this);
                }
                return _apmRecordRoomDao;
            }
        }
    }

    /**
     * The Events DAO is created on first request and reused afterwards.
     */
    @Override
    public EventRoomDao eventRoomDao() {
        if (_eventRoomDao != null) {
            return _eventRoomDao;
        } else {
            synchronized(this) {
                if(_eventRoomDao == null) {
                    _eventRoomDao = new EventRoomDao_Impl(this);
                }
                return _eventRoomDao;
            }
        }
    }

    /**
     * The Crash DAO follows the same double-checked pattern; the inner null check prevents a
     * duplicate instance.
     */
    @Override
    public CrashRoomDao crashRoomDao() {
        if (_crashRoomDao != null) {
            return _crashRoomDao;
        } else {
            synchronized(this) {
                if(_crashRoomDao == null) {
                    _crashRoomDao = new CrashRoomDao_Impl(this);
                }
                return _crashRoomDao;
            }
        }
    }

    /**
     * The Goal DAO is built once under the shared lock.
     */
    @Override
    public GoalRoomDao goalRoomDao() {
        if (_goalRoomDao != null) {
            return _goalRoomDao;
        } else {
            synchronized(this) {
                if(_goalRoomDao == null) {
                    _goalRoomDao = new GoalRoomDao_Impl(this);
                }
                return _goalRoomDao;
            }
        }
    }

    /**
     * The Inbox DAO is created lazily and cached.
     */
    @Override
    public InboxRoomDao inboxRoomDao() {
        if (_inboxRoomDao != null) {
            return _inboxRoomDao;
        } else {
            synchronized(this) {
                if(_inboxRoomDao == null) {
                    _inboxRoomDao = new InboxRoomDao_Impl(this);
                }
                return _inboxRoomDao;
            }
        }
    }

    /**
     * Returns the DisplayedInAppRoomDao implementation through the inAppRoomDao name; it is cached
     * in _inAppRoomDao.
     */
    @Override
    public DisplayedInAppRoomDao inAppRoomDao() {
        if (_inAppRoomDao != null) {
            return _inAppRoomDao;
        } else {
            synchronized(this) {
                if(_inAppRoomDao == null) {
                    _inAppRoomDao = new DisplayedInAppRoomDao_Impl(this);
                }
                return _inAppRoomDao;
            }
        }
    }

    /**
     * Returns the KeyValue DAO under the customerRoomDao name, built once and cached in
     * _customerRoomDao.
     */
    @Override
    public KeyValueRoomDao customerRoomDao() {
        if (_customerRoomDao != null) {
            return _customerRoomDao;
        } else {
            synchronized(this) {
                if(_customerRoomDao == null) {
                    _customerRoomDao = new KeyValueRoomDao_Impl(this);
                }
                return _customerRoomDao;
            }
        }
    }

    /**
     * The EncryptionDao implementation receives this database like the others and is cached after
     * the first call.
     */
    @Override
    public EncryptionDao encryptionRoomDao() {
        if (_encryptionRoomDao != null) {
            return _encryptionRoomDao;
        } else {
            synchronized(this) {
                if(_encryptionRoomDao == null) {
                    _encryptionRoomDao = new EncryptionDao_Impl(this);
                }
                return _encryptionRoomDao;
            }
        }
    }
}
