/*
 * Serves as either a future resolver or a success listener, depending on the target:
 * attachCompleter stores the completer on a CaptureRequestHolder, and onSuccess passes the result
 * to a Function1.
 */
package app.ui.actions;

import kotlin.jvm.functions.Function1;

import app.camera.CaptureRequestHolder;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.android.gms.tasks.OnSuccessListener;

public final class CaptureCompletionAdapter implements OnSuccessListener, CallbackToFutureAdapter.Resolver {
    public final Object target;

    public CaptureCompletionAdapter(Object target2) {
        this.target = target2;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((CaptureRequestHolder) this.target).completer = completer;
        // The returned label is the future's debug description.
        return "CaptureCompleteFuture";
    }

    @Override
    public void onSuccess(Object obj) {
        ((Function1) this.target).invoke(obj);
    }
}
