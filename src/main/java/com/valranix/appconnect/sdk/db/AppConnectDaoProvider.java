package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.registry.AppConnectInstanceRegistry;
import com.valranix.appconnect.sdk.util.logging.ConnectCommonLog;
import com.valranix.appconnect.sdk.util.logging.Logger;

/**
 * The dao provider of one {@link AppConnectDatabase}: its DAOs, plus the storage limit and logger
 * set once the database is built.
 */
public final class AppConnectDaoProvider implements DaoProvider {

    /**
     * Most events kept in the local store until they are uploaded.
     */
    public static final int DEFAULT_EVENT_STORAGE_LIMIT = 1000;

    private final AppConnectDatabase database;

    private volatile AppConnectConfig config;

    private volatile Logger logger = ConnectCommonLog.getInstance();

    public AppConnectDaoProvider(final AppConnectDatabase database) {
        this.database = database;
    }

    /**
     * Called once the database is built, before it is handed out. The AppConnect instance of the
     * config then keeps its events in this database.
     */
    public void setupDependencies(final AppConnectConfig config, final Logger logger) {
        this.config = config;
        this.logger = logger;
        final AppConnect appConnect =
                AppConnectInstanceRegistry.getRegistry().get(config.getInstanceId());
        if (appConnect != null) {
            appConnect.attachEventStore(this);
        }
    }

    public AppConnectConfig getConfig() {
        return config;
    }

    @Override
    public EventRoomDao getEventRoomDao() {
        return database.eventRoomDao();
    }

    public APMRecordRoomDao getApmRecordRoomDao() {
        return database.apmRecordRoomDao();
    }

    public CrashRoomDao getCrashRoomDao() {
        return database.crashRoomDao();
    }

    public DisplayedInAppRoomDao getInAppRoomDao() {
        return database.inAppRoomDao();
    }

    public ActionBasedMessageRoomDao getActionBasedMessageRoomDao() {
        return database.actionBasedMessageRoomDao();
    }

    public ActionBasedJobInfoRoomDao getActionBasedJobInfoRoomDao() {
        return database.actionBasedJobInfoRoomDao();
    }

    @Override
    public int getEventStorageLimit() {
        return DEFAULT_EVENT_STORAGE_LIMIT;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }
}
