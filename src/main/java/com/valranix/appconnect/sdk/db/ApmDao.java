package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.apm.APMRecord;

/**
 * APM record store over {@link APMRecordRoomDao}.
 */
public final class ApmDao implements AppConnectDataDBI<APMRecord> {

    private final AppConnectDaoProvider daoProvider;
    private final DaoClassWrapper daoClassWrapper;

    public ApmDao(final AppConnectDaoProvider daoProvider, final DaoClassWrapper daoClassWrapper) {
        this.daoProvider = daoProvider;
        this.daoClassWrapper = daoClassWrapper;
    }
}
