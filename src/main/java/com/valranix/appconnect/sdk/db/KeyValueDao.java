/*
 * Keeps the DAO provider and class wrapper that the key-value store works through; it declares no
 * operations of its own.
 */
package com.valranix.appconnect.sdk.db;


/**
 * Key-value store over {@link KeyValueRoomDao}.
 */
public final class KeyValueDao implements KeyValueDBI {

    private final AppConnectDaoProvider daoProvider;
    private final DaoClassWrapper daoClassWrapper;

    public KeyValueDao(final AppConnectDaoProvider daoProvider, final DaoClassWrapper daoClassWrapper) {
        this.daoProvider = daoProvider;
        this.daoClassWrapper = daoClassWrapper;
    }
}
