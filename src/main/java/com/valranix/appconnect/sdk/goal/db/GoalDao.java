/*
 * Keeps the DAO provider and class wrapper that the goal store works through; it declares no
 * operations of its own.
 */
package com.valranix.appconnect.sdk.goal.db;

import com.valranix.appconnect.sdk.db.AppConnectDaoProvider;
import com.valranix.appconnect.sdk.db.DaoClassWrapper;

/**
 * Goal store over the Goal table's Room DAO.
 */
public final class GoalDao implements GoalDataDBI {

    private final AppConnectDaoProvider daoProvider;
    private final DaoClassWrapper daoClassWrapper;

    public GoalDao(final AppConnectDaoProvider daoProvider, final DaoClassWrapper daoClassWrapper) {
        this.daoProvider = daoProvider;
        this.daoClassWrapper = daoClassWrapper;
    }
}
