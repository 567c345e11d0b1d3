/*
 * Keeps the DAO provider and class wrapper that the inbox store works through; it declares no
 * operations of its own beyond what InboxDataDBI requires.
 */
package com.valranix.appconnect.sdk.inbox.query;

import com.valranix.appconnect.sdk.db.AppConnectDaoProvider;
import com.valranix.appconnect.sdk.db.DaoClassWrapper;
import com.valranix.appconnect.sdk.inbox.InboxDataDBI;

/**
 * Inbox store over the Inbox table's Room DAO.
 */
public final class InboxDao implements InboxDataDBI {

    private final AppConnectDaoProvider daoProvider;
    private final DaoClassWrapper daoClassWrapper;

    public InboxDao(final AppConnectDaoProvider daoProvider, final DaoClassWrapper daoClassWrapper) {
        this.daoProvider = daoProvider;
        this.daoClassWrapper = daoClassWrapper;
    }
}
