/*
 * Holds the DAO provider and the DAO class wrapper given at construction, for the crash store of
 * events; it defines no queries of its own.
 */
package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.core.event.Event;

/**
 * Crash store over {@link CrashRoomDao}.
 */
public final class CrashDao implements AppConnectDataDBI<Event> {

    private final AppConnectDaoProvider daoProvider;
    private final DaoClassWrapper daoClassWrapper;

    public CrashDao(final AppConnectDaoProvider daoProvider, final DaoClassWrapper daoClassWrapper) {
        this.daoProvider = daoProvider;
        this.daoClassWrapper = daoClassWrapper;
    }
}
