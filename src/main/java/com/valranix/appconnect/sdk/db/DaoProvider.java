package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.util.logging.Logger;

/**
 * Gives the database queries their DAOs, the storage limit and a logger.
 */
public interface DaoProvider {

    EventRoomDao getEventRoomDao();

    /**
     * @return the most events the local store keeps; further events are dropped
     */
    int getEventStorageLimit();

    Logger getLogger();
}
