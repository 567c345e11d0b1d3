package com.valranix.appconnect.sdk.util;

/**
 * Receives the result of an asynchronous SDK operation.
 *
 * @param <T> the type of the result
 */
public interface Callback<T> {

    /**
     * Called once the operation has completed.
     *
     * @param result the result of the operation, may be null on failure
     */
    void onComplete(T result);
}
