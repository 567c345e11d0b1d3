/*
 * Keeps the DAO provider and class wrapper that the displayed in-app store works through; it
 * declares no operations of its own beyond what InAppMessageDataDBI requires.
 */
package com.valranix.appconnect.sdk.iamessaging.query;

import com.valranix.appconnect.sdk.db.AppConnectDaoProvider;
import com.valranix.appconnect.sdk.db.DaoClassWrapper;
import com.valranix.appconnect.sdk.iamessaging.InAppMessageDataDBI;

/**
 * Displayed in-app message store over the DisplayedInAppRecord table's Room DAO.
 */
public final class InAppDao implements InAppMessageDataDBI {

    private final AppConnectDaoProvider daoProvider;
    private final DaoClassWrapper daoClassWrapper;

    public InAppDao(final AppConnectDaoProvider daoProvider, final DaoClassWrapper daoClassWrapper) {
        this.daoProvider = daoProvider;
        this.daoClassWrapper = daoClassWrapper;
    }
}
