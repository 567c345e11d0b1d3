package com.valranix.appconnect.sdk.actionbased.dao;

import com.valranix.appconnect.sdk.actionbased.ActionBasedNotificationDBI;
import com.valranix.appconnect.sdk.db.AppConnectDaoProvider;
import com.valranix.appconnect.sdk.db.DaoClassWrapper;

/**
 * Action-based notification store over two Room DAOs: the messages and their job infos.
 */
public final class ActionBasedDao implements ActionBasedNotificationDBI {

    private final AppConnectDaoProvider daoProvider;
    private final DaoClassWrapper messageDaoClassWrapper;
    private final DaoClassWrapper jobInfoDaoClassWrapper;

    public ActionBasedDao(
            final AppConnectDaoProvider daoProvider,
            final DaoClassWrapper messageDaoClassWrapper,
            final DaoClassWrapper jobInfoDaoClassWrapper
    ) {
        this.daoProvider = daoProvider;
        this.messageDaoClassWrapper = messageDaoClassWrapper;
        this.jobInfoDaoClassWrapper = jobInfoDaoClassWrapper;
    }
}
