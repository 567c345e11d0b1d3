/*
 * Drives camera focus for a selfie preview view through the camera's control. One method rewrites
 * the capture-request options for auto exposure and auto focus. One meters and focuses at the
 * view's centre. One installs a touch listener that focuses where the user taps. That listener is
 * attached only once the view has a positive measured size, waiting for a layout pass if needed,
 * and the camera and view are passed into each call rather than kept as state.
 */
package ai.amani.sdk.modules.document_capture.camera.focus;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.camera.camera2.impl.Camera2ImplConfig;


import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCameraView;

import android.graphics.PointF;
import android.hardware.camera2.CaptureRequest;
import android.view.ViewTreeObserver;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.camera2.interop.CaptureRequestOptions;

import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Camera;
import androidx.camera.core.FocusMeteringAction;

import java.util.ArrayList;
import java.util.Collections;

import androidx.concurrent.futures.CallbackToFutureAdapter;


public final class FocusHelper {

    public static final Companion Companion = new Companion(null);

    /**
     * The argument is not stored, so instances carry no state of their own.
     */
    public FocusHelper(Integer integer) {
    }

    // Replaces the capture request options with AE unlocked and AF mode set to auto.
    public final void asd(Camera camera) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        Camera2CameraControl camera2Control = Camera2CameraControl.from(camera.getCameraControl());
        CaptureRequestOptions.Builder mutableOptions = new CaptureRequestOptions.Builder();
        CaptureRequest.Key key = CaptureRequest.CONTROL_AE_LOCK;
        Boolean aeLockValue = Boolean.FALSE;
        mutableOptions.setCaptureRequestOption(key, aeLockValue);
        CaptureRequest.Key key2 = CaptureRequest.CONTROL_AF_MODE;
        Integer integer = 1;
        mutableOptions.setCaptureRequestOption(key2, integer);
        CaptureRequestOptions requestOptions = mutableOptions.build();
        // Setting the options replaces every option set earlier, so the
        // two options above are the only ones left.
        // The future is discarded, so this method neither waits for the update
        // nor reports whether it failed.
        camera2Control.setCaptureRequestOptions(requestOptions);
    }

    /**
     * Expects the view to be laid out already, because the centre is computed from its current
     * width and height. A zero width gives 0/0, which is a NaN coordinate.
     */
    public final void setFocusCenter(SelfieCameraView previewView, Camera camera) {
        Intrinsics.checkNotNullParameter(previewView, "previewView");
        Intrinsics.checkNotNullParameter(camera, "camera");
        try {
            if (false) {
                throw (CameraInfoUnavailableException) null;
            }
            float width = previewView.getWidth();
            float height = previewView.getHeight();
            float width2 = previewView.getWidth() / 2.0f;
            float height2 = previewView.getHeight() / 2.0f;
            // Halving each size and then dividing by the full size yields the normalised centre:
            // for a 1080 by 1920 view, 540/1080 and 960/1920 both give 0.5.
            PointF pointF = new PointF(width2 / width, height2 / height);
            // With a 1 by 1 factory, the normalised coordinates map onto the surface unchanged.
            // The 0.15 sets the metering region's size as a fraction of the image.
            MeteringPoint point = new androidx.camera.core.SurfaceOrientedMeteringPointFactory(1.0f, 1.0f).createPoint(pointF.x, pointF.y,
                    0.15f);
            FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(point);
            // Auto-cancel is left at the builder's default, so this centre focus lapses after that
            // timeout, unlike the tap focus, which disables it.
            FocusMeteringAction action = builder.build();
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            arrayList3.add(point);
            Collections.unmodifiableList(arrayList);
            Collections.unmodifiableList(arrayList2);
            Collections.unmodifiableList(arrayList3);
            ArrayList arrayList4 = new ArrayList();
            ArrayList arrayList5 = new ArrayList();
            ArrayList arrayList6 = new ArrayList();
            arrayList5.add(point);
            Collections.unmodifiableList(arrayList4);
            Collections.unmodifiableList(arrayList5);
            Collections.unmodifiableList(arrayList6);
            // The returned future is discarded, so whether focusing succeeded is not observed
            // here.
            camera.getCameraControl().startFocusAndMetering(action);
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * Measured size is checked before attaching, since tap coordinates are later divided by the
     * view's width and height. If the view is not yet measured, a layout listener waits for a pass
     * with both sizes positive and removes itself so it fires once. It then attaches the tap
     * listener. Each call sets a new touch listener, replacing any earlier one.
     */
    public final void tabToFocusCamera(final SelfieCameraView previewView, final Camera camera) {
        Intrinsics.checkNotNullParameter(previewView, "previewView");
        Intrinsics.checkNotNullParameter(camera, "camera");
        if (previewView.getMeasuredWidth() > 0 && previewView.getMeasuredHeight() > 0) {
            previewView.setOnTouchListener(new TapFocusListener(previewView, camera));
        } else {
            previewView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
                public void onGlobalLayout() {
                    if (previewView.getMeasuredWidth() > 0 && previewView.getMeasuredHeight() > 0) {
                        previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        previewView.setOnTouchListener(new TapFocusListener(previewView, camera));
                    }
                }
            });
        }
    }

    public FocusHelper() {
        this(null, 1, null);
    }

    /**
     * Bit 0 of the mask selects the default value: FocusHelper() passes mask 1, so the argument
     * becomes null.
     */
    public FocusHelper(Integer integer, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : integer);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
