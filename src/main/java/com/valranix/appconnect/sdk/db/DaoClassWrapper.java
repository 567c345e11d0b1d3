package com.valranix.appconnect.sdk.db;

/**
 * Names the Room DAO class a feature store works with.
 */
public final class DaoClassWrapper {

    private final Class<?> daoClass;

    public DaoClassWrapper(final Class<?> daoClass) {
        this.daoClass = daoClass;
    }

    public Class<?> getDaoClass() {
        return daoClass;
    }
}
