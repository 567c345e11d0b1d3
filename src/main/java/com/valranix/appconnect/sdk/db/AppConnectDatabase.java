/*
 * Builds and serves the SDK's Room database. newInstance names the file from the instance id and
 * encryption flag and registers migrations. When encryption is requested, it adds a SQLCipher open
 * helper keyed by the configured 32-byte key, or returns a NoOpAppConnectDBI if that cannot be set
 * up. Every typed DAO wrapper shares one AppConnectDaoProvider tied to this database, and the
 * getters hand those wrappers out. With encryption on, the key is checked on a background thread
 * after the database is returned, and a rejected key closes the database. Static state holds one
 * DatabaseHandler and one executor per requesting class.
 */
package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.actionbased.ActionBasedNotificationDBI;
import com.valranix.appconnect.sdk.actionbased.dao.ActionBasedDao;
import com.valranix.appconnect.sdk.apm.APMRecord;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.db.noop.NoOpAppConnectDBI;
import com.valranix.appconnect.sdk.goal.db.GoalDao;
import com.valranix.appconnect.sdk.goal.db.GoalDataDBI;
import com.valranix.appconnect.sdk.iamessaging.InAppMessageDataDBI;
import com.valranix.appconnect.sdk.iamessaging.query.InAppDao;
import com.valranix.appconnect.sdk.inbox.InboxDataDBI;
import com.valranix.appconnect.sdk.inbox.query.InboxDao;
import com.valranix.appconnect.sdk.internal.InstanceNames;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.logging.ConnectCommonLog;
import com.valranix.appconnect.sdk.util.logging.ConnectTaggedLog;
import com.valranix.appconnect.sdk.util.logging.Logger;

import androidx.room.Room;

import androidx.room.RoomDatabase;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.sqlcipher.database.SupportFactory;

public abstract class AppConnectDatabase extends RoomDatabase implements AppConnectDBI {

    /**
     * A single handler shared by every database instance in the process, exposed through
     * getHandler.
     */
    private static final DatabaseHandler handler = new DatabaseHandler();
    /**
     * Keyed by the caller's class. Entries are created on first request and never removed here.
     */
    private static final ConcurrentHashMap<Class<?>, DatabaseThreadPoolExecutor>
            executorsByClass = new ConcurrentHashMap<>();

    /**
     * Declared before every DAO wrapper field because Java runs field initializers in declaration
     * order and each wrapper receives this provider; moving it below them would pass null.
     */
    private final AppConnectDaoProvider daoProvider = new AppConnectDaoProvider(this);
    /**
     * Each wrapper gets the shared provider plus a DaoClassWrapper around the matching Room DAO
     * interface; the action-based wrapper takes two.
     */
    private final EventDao eventDao = new EventDao(
            daoProvider,
            new DaoClassWrapper(EventRoomDao.class)
    );

    private final ApmDao apmDao = new ApmDao(
            daoProvider,
            new DaoClassWrapper(APMRecordRoomDao.class)
    );

    private final CrashDao crashDao = new CrashDao(
            daoProvider,
            new DaoClassWrapper(CrashRoomDao.class)
    );

    private final InboxDao inboxDao = new InboxDao(
            daoProvider,
            new DaoClassWrapper(InboxRoomDao.class)
    );

    private final GoalDao goalDao = new GoalDao(
            daoProvider,
            new DaoClassWrapper(GoalRoomDao.class)
    );

    private final KeyValueDao keyValueDao = new KeyValueDao(
            daoProvider,
            new DaoClassWrapper(KeyValueRoomDao.class)
    );

    private final InAppDao inAppDao = new InAppDao(
            daoProvider,
            new DaoClassWrapper(DisplayedInAppRoomDao.class)
    );

    private final ActionBasedDao actionBasedDao = new ActionBasedDao(
            daoProvider,
            new DaoClassWrapper(ActionBasedMessageRoomDao.class),
            new DaoClassWrapper(ActionBasedJobInfoRoomDao.class)
    );

    /**
     * Handles the result of the encryption key verification.
     */
    public static void onEncryptionKeyVerified(
            ConnectTaggedLog log,
            AppConnectDatabase database,
            Boolean accepted
    ) {
        // Only a false result has an effect; a true result leaves the database open.
        closeOnKeyRejected(log, database, accepted);
    }

    /**
     * Closes the database and consumes possible errors when the key cannot be accepted.
     *
     * @param logger   logger
     * @param database the database to be closed
     * @param accepted boolean state for acceptance result
     */
    private static void closeOnKeyRejected(
            final Logger logger,
            final AppConnectDatabase database,
            final Boolean accepted
    ) {
        // On rejection the error is logged and the database is closed. A failure while closing is
        // logged as text and swallowed, so the caller continues.
        if (!accepted) {
            logger.error("Database encryption key not accepted, NO-OP instance will be used");
            try {
                database.close();
            } catch (Exception closeException) {
                logger.error("Could not close database", closeException.toString());
            }
        }
    }

    /**
     * Verifies the encryption key used for opening the database asynchronously.
     *
     * @param database database instance together with the encryption key
     * @param callback a callback that will be called with an acceptance result of the given encryption key
     *                 when the verification is complete
     * @param logger   logger
     */
    private static void verifyEncryptionKeyAsync(
            final AppConnectDatabase database, final com.valranix.appconnect.sdk.util.Callback<Boolean> callback, Logger logger
    ) {
        // A new thread per call keeps the key check off the caller's thread. newInstance returns
        // before this finishes, so the database may already be in use while the key is unverified.
        new Thread(() -> {
            try {
                // Any exception from this call, including one caused by a wrong key, counts as
                // rejection and is reported to the callback as false.
                database.encryptionRoomDao().verifyEncryptionKey();
                callback.onComplete(true);
            } catch (Exception encryptionException) {
                logger.error("Database encryption key is wrong", encryptionException.toString());
                callback.onComplete(false);
            }
        }).start();
    }

    public static DatabaseHandler getHandler() {
        return handler;
    }

    /**
     * synchronized makes the check and the put one step, so two threads asking for the same class
     * get the same executor instead of each creating one.
     */
    public static synchronized DatabaseThreadPoolExecutor getThreadPoolExecutorFor(Class<?> cls) {
        if (executorsByClass.get(cls) == null) {
            // Each new executor is given a seconds time unit and an unbounded LinkedBlockingQueue
            // for pending work.
            executorsByClass.put(
                    cls,
                    new DatabaseThreadPoolExecutor(
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<>(),
                            new ConnectTaggedLog(ConnectCommonLog.getInstance(), "DatabaseThreadPoolExecutor")
                    )
            );
        }
        return executorsByClass.get(cls);
    }

    /**
     * Creates a new instance of AppConnect database handling all operations related to it.
     *
     * @param applicationContextProvider a provider for application specific context
     * @param appConnectConfig           configuration with all data needed for instance creation
     * @param logger                     logger
     */
    public static AppConnectDBI newInstance(ApplicationContextProvider applicationContextProvider, AppConnectConfig appConnectConfig, Logger logger) {
        ConnectTaggedLog taggedLog = new ConnectTaggedLog(logger, "Database");
        taggedLog.debug("Database setup started");
        String instanceId = appConnectConfig.getInstanceId();
        boolean encryptionEnabled = appConnectConfig.isDatabaseEncryptionEnabled();
        String databaseName = buildInstanceDatabaseName(instanceId, encryptionEnabled);
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(
                applicationContextProvider.getContext(),
                AppConnectDatabase.class,
                databaseName
        );
        // Room chains these migrations by their start and end versions to upgrade an older
        // database file.
        databaseBuilder.addMigrations(
                DatabaseMigrations.FIRST_MIGRATION,
                DatabaseMigrations.SECOND_MIGRATION,
                DatabaseMigrations.THIRD_MIGRATION,
                DatabaseMigrations.FOURTH_MIGRATION,
                DatabaseMigrations.FIFTH_MIGRATION,
                DatabaseMigrations.SIXTH_MIGRATION,
                DatabaseMigrations.SEVENTH_MIGRATION,
                DatabaseMigrations.EIGHTH_MIGRATION
        );
        // If no registered chain reaches the current version, Room drops and recreates the tables,
        // so stored data is lost rather than the open failing.
        databaseBuilder.fallbackToDestructiveMigration();

        if (encryptionEnabled) {
            // Checked by class lookup before SupportFactory is used, so a missing dependency
            // yields a NoOp instance instead of a class-loading error.
            if (!isSqlCipherAvailable()) {
                taggedLog.error("Database encryption setup failed, required dependencies not available");
                return new NoOpAppConnectDBI(taggedLog);
            }
            byte[] encryptionKey = appConnectConfig.getDatabaseEncryptionKey();
            // Only a key of exactly 32 bytes passes; a null key or, for example, a 16-byte key
            // ends setup with a NoOp instance.
            if (encryptionKey == null || encryptionKey.length != 32) {
                taggedLog.error("Database encryption key is invalid");
                taggedLog.error("Database encryption setup failed, NO-OP instance will be used");
                return new NoOpAppConnectDBI(taggedLog);
            }
            // No database hook is passed, and the true flag asks SQLCipher to clear the passphrase
            // bytes after use.
            databaseBuilder.openHelperFactory(new SupportFactory(encryptionKey, null, true));
        }

        // build returns Room's concrete subclass of this abstract class, hence the cast.
        AppConnectDatabase database = (AppConnectDatabase) databaseBuilder.build();
        // Runs after build, once the instance exists, and before the instance is handed to any
        // caller.
        database.daoProvider.setupDependencies(appConnectConfig, taggedLog);

        if (encryptionEnabled) {
            // The EncryptionKeyVerifier receives the result; the database is returned without
            // waiting for it.
            AppConnectDatabase.verifyEncryptionKeyAsync(
                    database,
                    new EncryptionKeyVerifier(taggedLog, database),
                    taggedLog
            );
        }

        taggedLog.debug("Database setup successful, encryption enabled:", encryptionEnabled);

        return database;
    }

    @Override
    public synchronized AppConnectDataDBI<APMRecord> getAPMDB() {
        return apmDao;
    }

    @Override
    public synchronized ActionBasedNotificationDBI getActionBasedNotificationDB() {
        return actionBasedDao;
    }

    @Override
    public AppConnectDataDBI<Event> getCrashDB() {
        return crashDao;
    }

    @Override
    public synchronized AppConnectDataDBI<Event> getEventDB() {
        return eventDao;
    }

    @Override
    public GoalDataDBI getGoalDao() {
        return goalDao;
    }

    @Override
    public InAppMessageDataDBI getInAppMessageDB() {
        return inAppDao;
    }

    @Override
    public synchronized InboxDataDBI getInboxDB() {
        return inboxDao;
    }

    @Override
    public KeyValueDBI getKeyValueDBI() {
        return keyValueDao;
    }

    /**
     * Room implements these accessors in the built subclass; encryptionRoomDao is the one the
     * background key check calls.
     */
    public abstract EventRoomDao eventRoomDao();

    public abstract APMRecordRoomDao apmRecordRoomDao();

    public abstract CrashRoomDao crashRoomDao();

    public abstract DisplayedInAppRoomDao inAppRoomDao();

    public abstract ActionBasedMessageRoomDao actionBasedMessageRoomDao();

    public abstract ActionBasedJobInfoRoomDao actionBasedJobInfoRoomDao();

    public abstract EncryptionDao encryptionRoomDao();

    public abstract GoalRoomDao goalRoomDao();

    public abstract InboxRoomDao inboxRoomDao();

    public abstract KeyValueRoomDao customerRoomDao();

    /**
     * Checks if SQLCipher is present in the current class path indicating that encryption is available.
     */
    public static boolean isSqlCipherAvailable() {
        try {
            // Succeeds only if the SQLCipher SQLiteDatabase class is on the class path; a
            // ClassNotFoundException means it is absent.
            Class.forName("net.sqlcipher.database.SQLiteDatabase");
        } catch (ClassNotFoundException classNotFoundException) {
            return false;
        }
        return true;
    }

    /**
     * Builds the Room instance specific database name for the given instance parameters.
     */
    public static String buildInstanceDatabaseName(
            final String instanceId, final boolean isEncrypted
    ) {
        // The encryption flag picks the prefix, which InstanceNames.withPrefix combines with the
        // instance id.
        String prefix = isEncrypted ? "D6942b415" : "AppConnect";
        return InstanceNames.withPrefix(instanceId, prefix);
    }

}
