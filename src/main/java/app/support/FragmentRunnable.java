/*
 * Runnable with a type code: type 0 forwards the fragment to a helper, and any other type retries
 * opening a camera that is still waiting to open.
 */
package app.support;

import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag;

import camera.CameraImpl;

import impl.StateRegistry;

public final class FragmentRunnable implements Runnable {

    public final Object target;
    public final int type;

    public FragmentRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.c_2.a((SelfiePoseEstimationFrag) this.target);
                return;
            default:
                CameraImpl.OpenAvailableCallback callback = (CameraImpl.OpenAvailableCallback) ((StateRegistry.OpenListener) this.target);
                // tryOpen(false) is called only while the camera is PENDING_OPEN; in any other
                // state the notification is ignored, so a camera that already opened or closed is
                // not opened again.
                if (callback.this$0.state == CameraImpl.State.PENDING_OPEN) {
                    callback.this$0.tryOpen(false);
                    return;
                }
                return;
        }
    }

}
