package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import G0.E_2;

import T.U_2;

import ai.amani.sdk.modules.selfie.auto_capture.view.fragment.AutoSelfieCaptureFrag;
import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCaptureFrag$a;

import android.animation.ValueAnimator;
import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ListAdapter;
import androidx.room.RoomTrackingLiveData;

import com.daltarix.android.library.widget.chart.LabelBarChart;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.binding.FragmentFeedbacksBinding;
import app.chart.BarHeightUpdateListener;

/**
 * One Runnable type serves several unrelated actions. kind selects the branch, and target must
 * match the cast in that branch. Kinds above 8 all reach the default branch.
 */
public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FeedbacksFragment fragment = (FeedbacksFragment) target;
                FragmentFeedbacksBinding binding = (FragmentFeedbacksBinding) fragment.getBinding();
                ListAdapter adapter = fragment.commentsAdapter;
                // With no adapter the run stops here and the comments section is not updated.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commentsAdapter");
                    throw null;
                }
                binding.commentsSection.setHasComments(adapter.a() > 0);
                return;
            }
            case 1: {
                E_2 stateMachine = (E_2) target;
                // Every state ordinal maps to one action, and states 6 and 8 need none. An ordinal
                // outside 0 to 8 reaches the throw below.
                switch (stateMachine.t.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 7:
                        stateMachine.h();
                        return;
                    case 3:
                    case 4:
                    case 5:
                        stateMachine.l(E_2.c_2.PENDING_RELEASE);
                        return;
                    case 6:
                    case 8:
                        return;
                }
                throw new IllegalStateException("Unknown state: " + stateMachine.t);
            }
            case 2: {
                LabelBarChart chart = (LabelBarChart) target;
                int chartHeight = chart.self.getMeasuredHeight();
                // The bar is barThickness plus its share of the remaining height, capped at the
                // chart height. For example, a chart height of 200, thickness 20, value 3 and
                // maxValue 6 give 180 * 3 / 6 + 20 = 110. Multiplying before dividing keeps
                // precision in integer steps.
                int newHeight = chartHeight - chart.barThickness;
                newHeight *= chart.value;
                newHeight /= chart.maxValue;
                newHeight += chart.barThickness;
                // The cap holds any value above maxValue to the full chart height. A value of zero
                // still leaves a bar of barThickness.
                newHeight = Math.min(newHeight, chartHeight);

                if (chart.animate) {
                    int oldHeight = chart.labelView.getMeasuredHeight();
                    // Equal heights start no animator, so repeated runs with unchanged data cause
                    // no animation.
                    if (newHeight != oldHeight) {
                        ValueAnimator anim = ValueAnimator.ofInt(oldHeight, newHeight).setDuration(500);
                        anim.setInterpolator(LabelBarChart.decelerateInterpolator);
                        anim.addUpdateListener(new BarHeightUpdateListener(chart));
                        anim.start();
                    }
                } else {
                    chart.labelView.setHeight(newHeight);
                }
                return;
            }
            case 3: {
                Toolbar toolbar = (Toolbar) target;
                Toolbar.f presenter = toolbar.P;
                androidx.appcompat.view.menu.h expandedItem = null;
                if (presenter != null) {
                    expandedItem = presenter.b;
                }
                if (expandedItem != null) {
                    // With no presenter or no expanded item, this branch does nothing.
                    expandedItem.collapseActionView();
                }
                return;
            }
            case 4: {
                k0.i task = (k0.i) target;
                task.a();
                return;
            }
            case 5: {
                RoomTrackingLiveData liveData = (RoomTrackingLiveData) target;
                // compareAndSet limits observer registration to the first run on this instance,
                // however many runs follow.
                if (liveData.i.compareAndSet(false, true)) {
                    androidx.room.k invalidationTracker = liveData.b.getInvalidationTracker();
                    invalidationTracker.a(new androidx.room.k.e(invalidationTracker, liveData.f));
                }
                boolean computed;
                while (true) {
                    computed = false;
                    // h lets only one thread compute at a time. A thread that loses the race skips
                    // straight to the re-check below.
                    if (liveData.h.compareAndSet(false, true)) {
                        try {
                            Object value = null;
                            // Each pass clears g before calling e, so an invalidation during the
                            // call sets g again and forces another pass. Only the last result is
                            // kept.
                            while (liveData.g.compareAndSet(true, false)) {
                                try {
                                    value = liveData.e.call();
                                    computed = true;
                                } catch (Exception e) {
                                    // A failing call is rethrown unchecked, and the finally block
                                    // still releases h.
                                    throw new RuntimeException("Exception while computing database live data.", e);
                                }
                            }
                            // Nothing is posted when g was already false, so a run without an
                            // invalidation leaves the current value alone.
                            if (computed) {
                                liveData.postValue(value);
                            }
                        } finally {
                            liveData.h.set(false);
                        }
                    }
                    // check invalidation one more time in case it invalidated in the last computation
                    // and its observers were notified before we resolved it.
                    if (!computed || !liveData.g.get()) {
                        return;
                    }
                }
            }
            case 6: {
                AutoSelfieCaptureFrag autoSelfieCaptureFrag = (AutoSelfieCaptureFrag) target;
                AutoSelfieCaptureFrag.f(autoSelfieCaptureFrag);
                return;
            }
            case 7: {
                com.journeyapps.barcodescanner.b_2 manager = (com.journeyapps.barcodescanner.b_2) target;
                LogInstrumentation.d("b", "Finishing due to inactivity");
                manager.a.finish();
                return;
            }
            case 8: {
                SelfieCaptureFrag$a callback = (SelfieCaptureFrag$a) target;
                callback.a();
                return;
            }
            default: {
                Context context = (Context) target;
                // Core size 0, maximum 1, zero keep-alive and an unbounded queue give a single
                // worker thread that ends as soon as the queue is idle. A new executor is built on
                // every run of this kind.
                ExecutorService executorService = new ThreadPoolExecutor(
                        0x00000000,
                        0x00000001,
                        0x0000000000000000L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue());
                Runnable runnable = new U_2(context, 5);
                executorService.execute(runnable);
            }
        }
    }
}
