/*
 * Runnable with three type-selected actions: a fragment callback, configuring a camera once
 * configuration is signalled as possible, and finishing an active recording.
 */
package app.support;

import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag;

import camera.CameraImpl;

import impl.StateRegistry;

import recorder.ActiveRecording;

public final class ViewRunnable implements Runnable {

    public final Object target;
    public final int type;

    public ViewRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.d_2.a((SelfiePoseEstimationFrag) this.target);
                return;
            case 1:
                CameraImpl.ConfigureAvailableCallback callback = (CameraImpl.ConfigureAvailableCallback) ((StateRegistry.ConfigureListener) this.target);
                // configure() runs only while the camera is OPENED; a notification arriving in any
                // other state is ignored.
                if (callback.this$0.state == CameraImpl.State.OPENED) {
                    callback.this$0.configure();
                    return;
                }
                return;
            // Any other type finishes the ActiveRecording held as target.
            default:
                ((ActiveRecording) this.target).finish();
                return;
        }
    }

}
