/*
 * Keeps the DAO provider and class wrapper that the event store works through; it declares no
 * methods beyond what AppConnectDataDBI supplies.
 */
package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.core.event.Event;

/**
 * Event store over {@link EventRoomDao}.
 */
public final class EventDao implements AppConnectDataDBI<Event> {

    private final AppConnectDaoProvider daoProvider;
    private final DaoClassWrapper daoClassWrapper;

    public EventDao(final AppConnectDaoProvider daoProvider, final DaoClassWrapper daoClassWrapper) {
        this.daoProvider = daoProvider;
        this.daoClassWrapper = daoClassWrapper;
    }
}
