/*
 * Routes each interface call to the one stored target, cast to the type that call needs:
 * completion results to DisplayedInAppRecordManager.a, ready records onto a RecordingController,
 * and curve inputs through CurveParameters.
 */
package app.util2;

import app.camera.RecordRegistry;
import app.video.RecordingController;

import com.valranix.appconnect.sdk.iamessaging.DisplayedInAppRecordManager;
import com.valranix.appconnect.sdk.util.Callback;

public final class CallbackBridge implements EndTripViewModel, Callback, RecordRegistry.RecordListener {
    public final Object target;

    public CallbackBridge(Object target) {
        this.target = target;
    }

    @Override
    public void onComplete(Object obj) {
        DisplayedInAppRecordManager.a((DisplayedInAppRecordManager) this.target, (Boolean) obj);
    }

    @Override
    public void onRecordReady(RecordRegistry.Record record) {
        ((RecordingController) this.target).currentRecord = record;
    }

    // Inverse of the piecewise power curve with offsets.
    @Override
    public double evaluateCurve(double value) {
        CurveParameters params = (CurveParameters) this.target;
        double scale = params.scale;
        double threshold = params.threshold;
        double slope = params.slope;
        double powerOffset = params.powerOffset;
        // Inputs at or above threshold times slope take the power branch; below it, the input
        // minus linearOffset is divided by slope. E.g. slope 2, threshold 0.5, linearOffset 0:
        // input 0.6 is below 1.0, giving 0.3.
        return value >= threshold * slope ? (Math.pow(value - powerOffset, 1.0d / params.gamma) - params.offset) / scale : (value - params.linearOffset) / slope;
    }
}
