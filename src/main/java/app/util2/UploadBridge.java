package app.util2;

import ai.amani.sdk.service.upload.HitBIOUploadApi;

import app.function.Callback;
import app.futures.AsyncTransform;
import app.rx.ItemConsumer;
import app.storage.CleanupTask;
import app.sync.TransactionGuard;

public final class UploadBridge implements EndTripViewModel, ItemConsumer, AsyncTransform, TransactionGuard.Block {
    public final Object target;

    public UploadBridge(Object target) {
        this.target = target;
    }

    @Override
    public com.google.common.util.concurrent.g apply(Object obj) {
        // The input is ignored, and the result comes only from the target.
        Void unused = (Void) obj;
        return ((androidx.camera.view.a_2) this.target).d.g();
    }

    @Override
    public void accept(Object obj) {
        HitBIOUploadApi.a((Callback) this.target, obj);
    }

    // Piecewise power curve with a linear segment below the threshold.
    @Override
    public double evaluateCurve(double tone) {
        CurveParameters params = (CurveParameters) this.target;
        double scale = params.scale;
        // Example: threshold 0.1, scale 1, offset 0, gamma 2 and slope 2 map 0.5 to 0.25 and 0.08
        // to 0.16. RequestCompleter inverts this.
        return tone >= params.threshold ? Math.pow((scale * tone) + params.offset, params.gamma) : tone * params.slope;
    }

    @Override
    public Object execute() {
        return ((CleanupTask) this.target).cleanUp();
    }
}
