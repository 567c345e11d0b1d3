package app.ui.actions;

import app.functions.Function1;

import app.camera.CaptureRequestHolder;
import app.concurrent.FutureAdapter;
import app.ui.actions.SuccessListener;

/**
 * target is a CaptureRequestHolder when used as a Resolver and a Function1 when used as a success
 * listener. The other use throws ClassCastException.
 */
public final class CaptureCompletionAdapter implements SuccessListener, FutureAdapter.Resolver {
    public final Object target;

    public CaptureCompletionAdapter(Object target2) {
        this.target = target2;
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        ((CaptureRequestHolder) this.target).completer = completer;
        return "CaptureCompleteFuture";
    }

    @Override
    public void onSuccess(Object obj) {
        ((Function1) this.target).invoke(obj);
    }
}
