/*
 * Carries three objects and a kind chosen at construction. Kind 0 passes the second object as a
 * callback and the third as an executor to a() on the stream's g. Any other kind finishes one work
 * run: it reads the reschedule flag from a future, then, holding the processor's lock, removes the
 * runner only if it is still the one registered for its work spec id, writes a message with the id
 * and flag through androidx.work.o.d().a, and passes the range and flag to every outer listener.
 */
package app.audio;

import androidx.camera.video.internal.audio.AudioStream;

import app.executor.SerialExecutor;
import app.ui.common.AppUtils;
import app.work.WorkExecutionListener;
import app.work.WorkProcessor;
import app.work.WorkRunner;
import app.work.model.WorkId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class JobRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public JobRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        androidx.camera.video.internal.audio.e stream;
        int kind = this.kind;
        Object target = this.first;
        switch (kind) {
            case 0:
                stream = (androidx.camera.video.internal.audio.e) target;
                stream.g.a((androidx.camera.video.internal.audio.b_2.b_3) (AudioStream.a_2) this.second, (SerialExecutor) (Executor) this.third);
                return;
            default:
                WorkProcessor processor = (WorkProcessor) target;
                Future listenableFuture = (com.google.common.util.concurrent.g) this.second;
                WorkRunner runner = (WorkRunner) this.third;
                processor.getClass();
                // The flag defaults to true and stays true when get is interrupted or the future
                // failed, since those exceptions are swallowed; get blocks until the future
                // completes.
                boolean reschedule = true;
                try {
                    reschedule = ((Boolean) listenableFuture.get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                synchronized (processor.lock) {
                    WorkId range = AppUtils.toRange(runner.workSpec);
                    String workSpecId = range.workSpecId;
                    // The identity check keeps a completion from removing a different runner that
                    // is now registered under the same work spec id.
                    if (processor.getWorkerWrapper(workSpecId) == runner) {
                        processor.cleanUpWorker(workSpecId);
                    }
                    androidx.work.o.d().a(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    Iterator<WorkExecutionListener> it = ((ArrayList<WorkExecutionListener>) processor.outerListeners).iterator();
                    while (it.hasNext()) {
                        it.next().onExecuted(range, reschedule);
                    }
                }
                return;
        }
    }
}
