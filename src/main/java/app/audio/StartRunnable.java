/*
 * Kind 0 starts the stream's g and then calls the stream's c() only when flag k flips from false
 * to true; any other kind cancels the worker's e_3 if its future f already holds a Cancelled
 * value, and does nothing otherwise.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.video.internal.audio.AudioStream;
import androidx.work.CoroutineWorker;

import app.future.BaseFuture;

public final class StartRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public StartRunnable(Object target, int kind) {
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
                stream.getClass();
                try {
                    stream.g.start();
                    // getAndSet reads and sets k in one atomic step, so repeated starts call c()
                    // only once until k is cleared again.
                    if (!stream.k.getAndSet(true)) {
                        stream.c();
                    }
                    return;
                } catch (AudioStream.AudioStreamException e) {
                    // If g.start fails, the exception is rethrown unchecked before k is touched,
                    // so c() is not called and k keeps its value.
                    throw new RuntimeException(e);
                }
            default:
                CoroutineWorker coroutineWorker = (CoroutineWorker) target;
                Intrinsics.checkNotNullParameter(coroutineWorker, "this$0");
                if (coroutineWorker.f.value instanceof BaseFuture.Cancelled) {
                    coroutineWorker.e_3.cancel(null);
                    return;
                }
                return;
        }
    }
}
