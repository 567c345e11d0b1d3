package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.util.logging.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the database queries of one class on a single thread, in submission order, and logs the
 * errors they end with.
 */
public final class DatabaseThreadPoolExecutor extends ThreadPoolExecutor {

    private static final int POOL_SIZE = 1;
    private static final long KEEP_ALIVE_TIME = 0L;

    private final Logger logger;

    public DatabaseThreadPoolExecutor(
            final TimeUnit unit,
            final BlockingQueue<Runnable> workQueue,
            final Logger logger
    ) {
        super(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_TIME, unit, workQueue);
        this.logger = logger;
    }

    @Override
    protected void afterExecute(final Runnable runnable, final Throwable throwable) {
        super.afterExecute(runnable, throwable);
        Throwable error = throwable;
        // Errors of submitted tasks are kept inside their Future rather than passed here.
        if (error == null && runnable instanceof Future<?> && ((Future<?>) runnable).isDone()) {
            try {
                ((Future<?>) runnable).get();
            } catch (CancellationException | ExecutionException exception) {
                error = exception;
            } catch (InterruptedException interruptedException) {
                Thread.currentThread().interrupt();
            }
        }
        if (error != null) {
            logger.error("Database task failed", error.toString());
        }
    }
}
