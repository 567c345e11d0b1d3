/*
 * Pending result with no Looper that keeps the Status passed to its constructor.
 * createFailedResult ignores its own argument and returns that stored status, cast to R.
 */
package gms.common.api;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ImmediatePendingResult<R extends com.google.android.gms.common.api.Result> extends BasePendingResult<R> {
    public final com.google.android.gms.common.api.Result result;

    public ImmediatePendingResult(Status status) {
        super((Looper) null);
        this.result = status;
    }

    // Always hands back the status given to the constructor.
    @Override
    public final R createFailedResult(Status status) {
        return (R) this.result;
    }
}
