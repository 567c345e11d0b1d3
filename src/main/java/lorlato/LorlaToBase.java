/*
 * Owns a detector run on an executor and, as a lifecycle observer, closes it when its owner is
 * destroyed. The constructor increments the detector's b counter and submits the no-op preload
 * task with a failure logger attached. close() acts at most once: it calls taskRunner.e() and
 * passes a q task for the detector to the executor.
 */
package lorlato;

import F6.q;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;

import O9.f;
import O9.k;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import j1.f1_2;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.tasks.TaskCompletionSource;

public class LorlaToBase<DetectionResultT> implements Closeable, LifecycleObserver {
  public static final GmsLogger logger = new GmsLogger("LorlaToBase", "");
  public final AtomicBoolean closed = new AtomicBoolean(false);
  public final f detector;
  public final U0.d_2 taskRunner;
  public final Executor executor;

  public LorlaToBase(f<DetectionResultT, Q9.a_2> detector,
                          Executor executor) {
    this.detector = detector;
    this.taskRunner = new U0.d_2(2);
    this.executor = executor;
    detector.b.incrementAndGet();
    detector.a(executor, EmptyPreloadTask.INSTANCE, (f1_2)taskRunner.a).e(PreloadFailureLogger.INSTANCE);
  }
  @Override
  @OnLifecycleEvent(Lifecycle.a_2.ON_DESTROY)
  public synchronized void close() {
    // getAndSet makes a second close(), manual or from ON_DESTROY, return without touching the
    // detector again.
    if (closed.getAndSet(true)) {
      return;
    }
    this.taskRunner.e();
    k detector = this.detector;
    Executor executor = this.executor;
    Preconditions.m(detector.b.get() > 0);
    TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
    q detectorTaskWrapper = new q( 1,detector, taskCompletionSource);
    detector.a.a(detectorTaskWrapper,  executor);
  }
}
