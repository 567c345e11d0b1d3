/*
 * Chooses a legacy android.hardware.Camera id. An explicit id that is in range is returned as is,
 * a negative id selects the first back-facing camera, and -1 means there is no usable camera.
 */
package camera;

import android.hardware.Camera;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public final class CameraLocator {
    public static int findCameraId(int cameraId) {
        boolean explicitId;
        int numCams = Camera.getNumberOfCameras();
        if (numCams == 0) {
            LogInstrumentation.w("ca.a", "No cameras!");
            return -1;
        }
        if (cameraId >= 0) {
            explicitId = true;
        } else {
            explicitId = false;
        }
        if (!explicitId) {
            // No id requested: pick the first back-facing camera
            for (cameraId = 0; cameraId < numCams; cameraId++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);
                if (info.facing == 0) {
                    break;
                }
            }
        }
        // cameraId equals numCams here when the search found no back camera (2 front cameras: the
        // loop ends at 2 and 0 is returned) or when an explicit id is too large (5 with 2 cameras:
        // -1).
        if (cameraId < numCams) {
            return cameraId;
        }
        if (explicitId) {
            return -1;
        }
        return 0;
    }
}
