// Stand-in for Huawei HMS tasks (not served): an already-finished, successful task; listeners added to it run at once on the caller's thread.
package com.huawei.hmf.tasks;

public class Task<TResult> {
    private final TResult result;

    private Task(TResult result) {
        this.result = result;
    }

    /** A task that succeeded with the given result (the stand-in services make their tasks this way). */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result);
    }

    public TResult getResult() {
        return result;
    }

    /** Always null: these tasks do not fail. */
    public Exception getException() {
        return null;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        listener.onSuccess(result);
        return this;
    }

    /** Never called back: these tasks do not fail. */
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
