/*
 * Kind 0 stops the stream: it clears flag k, calls stop on g, then nulls f and clears c while
 * holding the lock on e; any other kind passes the fragment to AutoSelfieCaptureFrag.d.
 */
package app.audio;

import ai.amani.sdk.modules.selfie.auto_capture.view.fragment.AutoSelfieCaptureFrag;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                androidx.camera.video.internal.audio.e stream = (androidx.camera.video.internal.audio.e) target;
                // Clearing k here means a later StartRunnable sees false in getAndSet and calls
                // c() again.
                stream.k.set(false);
                stream.g.stop();
                synchronized (stream.e) {
                    stream.f = null;
                    stream.c.clear();
                }
                return;
            default:
                AutoSelfieCaptureFrag.d((AutoSelfieCaptureFrag) target);
                return;
        }
    }
}
