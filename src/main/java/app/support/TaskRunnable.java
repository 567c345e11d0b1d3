/*
 * Two-operand Runnable whose type code picks among five deferred actions: a fragment animation
 * update, completing a task source from a job, delivering a state value to an observer, arming a
 * one-shot preview callback, and passing a recording event to a recording's listener.
 */
package app.support;

import ai.amani.sdk.modules.selfie.pose_estimation.model.CurrentAnimation;
import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag;
import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag$liveData$3$a;

import android.hardware.Camera;

import core.StateValue;

import impl.Observable;

import recorder.RecordEvent;
import ai.amani.base.camera.VideoRecorder;

import scanner.CameraHandle;
import scanner.CameraSession;
import scanner.FrameCallback;

import tasks.TaskSource;

public final class TaskRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final int type;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                SelfiePoseEstimationFrag$liveData$3$a.a((SelfiePoseEstimationFrag) this.first, (CurrentAnimation) this.second);
                return;
            case 1:
                TaskSource source = (TaskSource) this.second;
                com.google.firebase.messaging.q job = (com.google.firebase.messaging.q) this.first;
                job.getClass();
                try {
                    // The job's result completes the source; an Exception from a() is stored as
                    // the source's error instead, so it never escapes run().
                    source.setResult(job.a());
                    return;
                } catch (Exception e) {
                    source.setError(e);
                    return;
                }
            case 2:
                StateValue value = (StateValue) this.first;
                // getClass() makes a null value fail with NullPointerException before the observer
                // is called.
                value.getClass();
                ((Observable.Observer) this.second).onNewData(value);
                return;
            case 3:
                CameraSession session = ((CameraHandle) this.first).manager;
                Camera camera = session.camera;
                // The frame callback is armed only when a camera exists and preview is running;
                // otherwise the request is dropped.
                if (camera != null && session.previewing) {
                    CameraSession.PreviewRelay relay = session.previewCallback;
                    // The shared relay is pointed at this callback and set as a one-shot preview
                    // callback, so only the next preview frame is delivered.
                    relay.callback = (FrameCallback) this.second;
                    camera.setOneShotPreviewCallback(relay);
                    return;
                }
                return;
            // Any other type passes the event to the recording's event listener.
            default:
                ((VideoRecorder.Recording) this.first).getEventListener().accept((RecordEvent) this.second);
                return;
        }
    }

}
