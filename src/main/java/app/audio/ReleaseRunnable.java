/*
 * Kind 0 shuts the stream down: it clears flag k, calls release on g, then nulls f and clears c
 * while holding the lock on e; any other kind passes a CaptureSession to its own
 * onSessionFinished.
 */
package app.audio;

import app.capture.CaptureSession;

public final class ReleaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReleaseRunnable(Object target, int kind) {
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
                stream.k.set(false);
                stream.g.release();
                // f and c are changed together inside one synchronized block on e, so any code
                // that also locks e sees both changes or neither.
                synchronized (stream.e) {
                    stream.f = null;
                    stream.c.clear();
                }
                return;
            default:
                CaptureSession session = (CaptureSession) target;
                session.onSessionFinished(session);
                return;
        }
    }
}
