package amani;

import kotlin.jvm.functions.Function1;

import ai.amani.sdk.interfaces.IUploadCallBack;

import com.google.android.gms.tasks.CancellationTokenSource;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Tasks;

/**
 * The fields mean different things per role: as a task continuation, onResult is a ResultSink and
 * flag an AtomicBoolean; as an upload callback, flag is the owner and extra the key.
 */
public final class TaskUploadCallback implements IUploadCallBack, Continuation {
    public final Object extra;
    public final Object flag;
    public final Object onResult;

    public TaskUploadCallback(Object onResult, Object flag, Object extra) {
        this.onResult = onResult;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * If the task succeeded, its result is delivered. Otherwise a non-null exception is delivered as an error.
     * Otherwise getAndSet returns the earlier flag, so cancel runs only from the second
     * such call on. A completed task is always returned.
     */
    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            ((TaskCompletionSource) this.onResult).trySetResult(task.getResult());
        } else if (task.getException() != null) {
            ((TaskCompletionSource) this.onResult).trySetException(task.getException());
        } else if (((AtomicBoolean) this.flag).getAndSet(true)) {
            ((CancellationTokenSource) this.extra).cancel();
        }
        return Tasks.forResult(null);
    }

    /**
     * The flag field is cast to the owner here, and getClass() only throws if it is null.
     */
    @Override // ai.amani.sdk.interfaces.IUploadCallBack
    public void cb(boolean isSuccess) {
        ((AmaniClientImpl) this.flag).getClass();
        AmaniClientImpl.reportUploadFailure((String) this.extra, isSuccess);
        if (this.onResult != null) {
            ((Function1) this.onResult).invoke(Boolean.valueOf(isSuccess));
        }
    }
}
