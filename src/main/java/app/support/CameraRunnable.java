/*
 * Two-operand Runnable whose type code selects among five deferred camera actions: a fragment
 * frame handler, clearing a finished surface request from a view implementation, broadcasting a
 * status to listeners, forwarding a camera disconnect, and applying request options with a future
 * completer.
 */
package app.support;

import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag;
import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag$startCamera$1$1$a;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraDevice;

import kotlin.jvm.internal.Intrinsics;

import control.RequestOptionsControl;

import androidx.camera.core.SurfaceRequest;

import device.StateCallbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Iterator;
import java.util.List;

import monitors.StatusListener;

import preview.FrameListener;

import status.StatusController;

public final class CameraRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final int type;

    public CameraRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                SelfiePoseEstimationFrag$startCamera$1$1$a.a((SelfiePoseEstimationFrag) this.first, (Bitmap) this.second);
                return;
            case 1:
                androidx.camera.view.e viewImpl = (androidx.camera.view.e) this.first;
                SurfaceRequest request = viewImpl.h;
                // The stored request and g are cleared only when the finished request is the one
                // still held, so a newer request that replaced it is not wiped.
                if (request != null && request == (SurfaceRequest) this.second) {
                    viewImpl.h = null;
                    viewImpl.g = null;
                }
                // The pending frame listener, if any, is notified once and then cleared so it
                // cannot fire a second time.
                androidx.camera.view.c_2.a_2 listener = viewImpl.l;
                if (listener != null) {
                    ((FrameListener) listener).a();
                    viewImpl.l = null;
                    return;
                }
                return;
            case 2:
                List list = (List) this.first;
                // checkNotNull throws, naming the operand, if either captured value is null,
                // before any listener is called.
                Intrinsics.checkNotNull(list, "$listenersList");
                StatusController controller = (StatusController) this.second;
                Intrinsics.checkNotNull(controller, "this$0");
                // Listeners are called in list order, each given controller.status as read at that
                // point in the loop.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((StatusListener) it.next()).onStatus(controller.status);
                }
                return;
            // Type 3 passes the disconnected CameraDevice on to the callback wrapped by the
            // Composite.
            case 3:
                ((StateCallbacks.Composite) this.first).callback.onDisconnected((CameraDevice) this.second);
                return;
            // Any other type has the RequestOptionsControl apply its options using the given
            // completer.
            default:
                ((RequestOptionsControl) this.first).applyOptions((CallbackToFutureAdapter.Completer) this.second);
                return;
        }
    }

}
