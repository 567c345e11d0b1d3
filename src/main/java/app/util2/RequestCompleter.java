/*
 * Serves four interfaces from one stored target, each casting it to a different type: it stores a
 * future completer on a RequestTracker, evaluates a curve from CurveParameters, turns a
 * torch-enabled flag into a future fed by capture results, and builds an okhttp EventListener for
 * each call through Util.a.
 */
package app.util2;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.camera.request.RequestTracker;
import app.capture.CapturePipeline;
import app.capture.checks.ResultChecker;
import app.capture.metadata.AeState;
import app.futures.AsyncTransform;
import app.futures.FutureUtils;

import java.util.Set;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class RequestCompleter implements EndTripViewModel, EventListener.Factory, AsyncTransform, CallbackToFutureAdapter.Binder {
    public final Object target;

    public RequestCompleter(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((RequestTracker) this.target).completer = completer;
        // The returned string is the label that CallbackToFutureAdapter gives the future it
        // creates.
        return "RequestCompleteFuture";
    }

    // Inverse of the piecewise power curve.
    @Override
    public double evaluateCurve(double value) {
        CurveParameters params = (CurveParameters) this.target;
        double scale = params.scale;
        double threshold = params.threshold;
        double slope = params.slope;
        // E.g. slope 4, threshold 0.25: input 0.5 is below 1.0, so the result is 0.5 / 4 = 0.125;
        // inputs at or above 1.0 take the power branch.
        return value >= threshold * slope ? (Math.pow(value, 1.0d / params.gamma) - params.offset) / scale : value / slope;
    }

    @Override
    public com.google.common.util.concurrent.g apply(Object obj) {
        Boolean enabled = (Boolean) obj;
        CapturePipeline.TorchTask task = (CapturePipeline.TorchTask) this.target;
        task.getClass();
        com.google.common.util.concurrent.g result;
        // Boolean.TRUE.equals treats null like false, so only an explicit true registers a
        // listener on the camera control; otherwise the shared NULL_FUTURE is returned without
        // touching the camera.
        if (Boolean.TRUE.equals(enabled)) {
            long timeoutNanos = task.timeoutNanos;
            ResultChecker checker = new ResultChecker();
            Set<AeState> convergedStates = CapturePipeline.AE_CONVERGED_STATES;
            CapturePipeline.ResultListener listener = new CapturePipeline.ResultListener(timeoutNanos, checker);
            task.cameraControl.addCaptureResultListener(listener);
            result = listener.future;
        } else {
            result = FutureUtils.SuccessfulFuture.NULL_FUTURE;
        }
        return result;
    }

    @Override
    public EventListener create(Call call) {
        EventListener listener = Util.a((EventListener) this.target, call);
        return listener;
    }
}
