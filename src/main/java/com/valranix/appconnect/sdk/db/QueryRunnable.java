package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.util.Callback;

/**
 * A database query run off the caller's thread. The result, or {@link #getOnFailedResult()} when
 * the query throws, is handed to the callback.
 *
 * @param <T> the type of the result
 */
public abstract class QueryRunnable<T> implements Runnable {

    private final DaoProvider daoProvider;

    private final Callback<T> callback;

    protected QueryRunnable(final DaoProvider daoProvider, final Callback<T> callback) {
        this.daoProvider = daoProvider;
        this.callback = callback;
    }

    public abstract T query(DaoProvider daoProvider);

    public abstract T getOnFailedResult();

    @Override
    public void run() {
        T result;
        try {
            result = query(daoProvider);
        } catch (final Exception e) {
            daoProvider.getLogger().error("Database query failed", e);
            result = getOnFailedResult();
        }
        if (callback != null) {
            callback.onComplete(result);
        }
    }
}
