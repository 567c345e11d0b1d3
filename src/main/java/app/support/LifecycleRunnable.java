/*
 * Single-target Runnable dispatching six deferred actions by type code, among them a delayed pause
 * and stop step for an owner's lifecycle registry, posting a dispatch task on a dispatcher's
 * queue, and closing every output edge of a node on the main thread.
 */
package app.support;

import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag;
import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag$b;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.internal.Intrinsics;

import com.newrelic.agent.android.background.ApplicationStateMonitor;

import ak.DispatchTask;

import java.util.AbstractMap;
import java.util.Collection;

import kotlin.jvm.functions.Function0;

import processing.OutputEdge;
import processing.OutputNode;

import scheduling.Dispatcher;

import threads.ThreadChecks;

public final class LifecycleRunnable implements Runnable {

    public final Object target;
    public final int type;

    public LifecycleRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                SelfiePoseEstimationFrag$b.a((SelfiePoseEstimationFrag) this.target);
                return;
            case 1:
                LifecycleOwner owner = (LifecycleOwner) this.target;
                Intrinsics.checkNotNull(owner, "this$0");
                // When b is zero the registry receives ON_PAUSE and c is set, which is the
                // precondition for ON_STOP below.
                int i = owner.b;
                LifecycleRegistry registry = owner.f;
                if (i == 0) {
                    owner.c = true;
                    registry.f(androidx.lifecycle.n.a_2.ON_PAUSE);
                }
                // ON_STOP is sent only when a is zero and c is set; d then records that the stop
                // was dispatched. Example with c starting false: b=0, a=0 gives ON_PAUSE then
                // ON_STOP; b=0, a=1 gives only ON_PAUSE; b=1 gives neither.
                if (owner.a == 0 && owner.c) {
                    registry.f(androidx.lifecycle.n.a_2.ON_STOP);
                    owner.d = true;
                    return;
                }
                return;
            case 2:
                ApplicationStateMonitor.b((ApplicationStateMonitor) this.target);
                return;
            // Type 3 just invokes the Kotlin function held as target.
            case 3:
                ((Function0) this.target).invoke();
                return;
            case 4:
                Dispatcher dispatcher = (Dispatcher) this.target;
                // getClass() makes a null dispatcher fail with NullPointerException before
                // anything is posted.
                dispatcher.getClass();
                dispatcher.queue.post(new DispatchTask(dispatcher));
                return;
            default:
                AbstractMap map = ((OutputNode) this.target).outputs;
                // A null outputs map means there are no edges, and nothing is closed.
                if (map != null) {
                    for (OutputEdge edge : (Collection<OutputEdge>) map.values()) {
                        edge.getClass();
                        // Each close is required to run on the main thread, and closed is set only
                        // after close() returns.
                        ThreadChecks.checkMainThread();
                        edge.close();
                        edge.closed = true;
                    }
                    return;
                }
                return;
        }
    }

}
