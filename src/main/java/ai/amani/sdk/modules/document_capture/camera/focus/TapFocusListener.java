/*
 * Turns a tap on the selfie preview into a focus-and-metering request at the tapped position. The
 * touch-down is consumed so that the matching release reaches this listener. The release converts
 * the touch point into normalised coordinates for a metering point.
 */
package ai.amani.sdk.modules.document_capture.camera.focus;

import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCameraView;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.CameraInfoUnavailableException;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Camera;
import androidx.camera.core.FocusMeteringAction;

@Instrumented
public final class TapFocusListener implements View.OnTouchListener {

    public final SelfieCameraView previewView;

    public final Camera camera;

    public TapFocusListener(SelfieCameraView previewView, Camera camera) {
        this.previewView = previewView;
        this.camera = camera;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        boolean onTouch = false;
        // Returning true on ACTION_DOWN claims the gesture, so the later ACTION_UP is delivered
        // here. Any other action, such as a move, returns false.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                onTouch = true;
                float width = this.previewView.getWidth();
                float height = this.previewView.getHeight();
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // Dividing by the view size normalises the tap: a tap at (540, 480) on a 1080 by
                // 1920 view gives (0.5, 0.25).
                PointF pointF = new PointF(x / width, y / height);
                MeteringPoint point = new androidx.camera.core.SurfaceOrientedMeteringPointFactory(1.0f, 1.0f).createPoint(pointF.x, pointF.y, 0.15f);
                LogInstrumentation.d("FocusHelper", "Tapped for focus, points are; x " + motionEvent.getX() + " y: " + motionEvent.getY() + " ");
                try {
                    if (false) {
                        throw (CameraInfoUnavailableException) null;
                    }
                    FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(point);
                    // With auto-cancel disabled, focus and metering stay on the tapped region
                    // until another action replaces them.
                    builder.disableAutoCancel();
                    this.camera.getCameraControl().startFocusAndMetering(builder.build());
                } catch (CameraInfoUnavailableException e) {
                    e.printStackTrace();
                }
            }
            return onTouch;
        }
        onTouch = true;
        return onTouch;
    }
}
