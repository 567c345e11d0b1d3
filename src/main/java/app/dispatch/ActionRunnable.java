/*
 * Wraps one deferred action as a Runnable. The constructor stores a target object and an int kind,
 * and run() switches on kind, casts target to the type that branch expects and acts on it. The
 * target's runtime type must match the kind, or run() fails with a ClassCastException. Kinds 0 to
 * 8 each have a branch, and every other value, negative ones included, falls to the default
 * branch, which treats target as a Context. Both fields are final, so each call to run() repeats
 * the same action.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.impl.CameraInternal;

import androidx.profileinstaller.ProfileInstaller;

import ai.amani.sdk.modules.selfie.auto_capture.view.fragment.AutoSelfieCaptureFrag;
import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCaptureFrag;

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

import app.binding.MainContentBinding;
import app.chart.BarHeightUpdateListener;

public final class ActionRunnable implements Runnable {

    /**
     * Chooses the branch in run(); it is fixed at construction.
     */
    public final int kind;
    /**
     * Receiver of the action; the chosen kind decides which type it is cast to.
     */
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
                MainContentBinding binding = fragment.getBinding();
                ListAdapter adapter = fragment.commentsAdapter;
                // commentsAdapter is a late-initialised property, so reaching it before assignment
                // throws UninitializedPropertyAccessException; the throw null after that call is
                // never reached.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commentsAdapter");
                    throw null;
                }
                // Selects the header when the comments adapter holds at least one item; zero items
                // clears the selection.
                binding.headerBinding.setSelected(adapter.getItemCount() > 0);
                return;
            }
            case 1: {
                CameraInternal camera = (CameraInternal) target;
                // The camera releases itself according to the state it is in.
                camera.release();
                return;
            }
            case 2: {
                LabelBarChart chart = (LabelBarChart) target;
                int chartHeight = chart.self.getMeasuredHeight();
                // Integer bar height: thickness plus the free height scaled by value/maxValue.
                // Example: height 200, thickness 20, value 30, max 60 gives 180*30=5400, /60=90,
                // +20=110. Multiplying before dividing keeps precision, since 30/60 alone would
                // truncate to 0.
                int newHeight = chartHeight - chart.barThickness;
                newHeight *= chart.value;
                newHeight /= chart.maxValue;
                newHeight += chart.barThickness;
                // Caps the bar at the chart height when value exceeds maxValue: value 120 of 60
                // gives 380, which is cut to 200. A value of 0 still leaves the bar at its
                // thickness.
                newHeight = Math.min(newHeight, chartHeight);

                if (chart.animate) {
                    int oldHeight = chart.labelView.getMeasuredHeight();
                    // No animator is started when the label already has the target height.
                    if (newHeight != oldHeight) {
                        ValueAnimator anim = ValueAnimator.ofInt(oldHeight, newHeight).setDuration(500);
                        anim.setInterpolator(LabelBarChart.decelerateInterpolator);
                        // The listener applies each animated height to the chart during the 500 ms
                        // run.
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
                toolbar.collapseActionView();
                return;
            }
            case 4: {
                Runnable task = (Runnable) target;
                task.run();
                return;
            }
            case 5: {
                RoomTrackingLiveData liveData = (RoomTrackingLiveData) target;
                // Room's own refresh registers the observer on the first run only, then recomputes
                // and posts the value while the data is invalid.
                liveData.getRefreshRunnable().run();
                return;
            }
            case 6: {
                AutoSelfieCaptureFrag autoSelfieCaptureFrag = (AutoSelfieCaptureFrag) target;
                autoSelfieCaptureFrag.checkCapturedSelfie();
                return;
            }
            case 7: {
                android.app.Activity activity = (android.app.Activity) target;
                LogInstrumentation.d("b", "Finishing due to inactivity");
                activity.finish();
                return;
            }
            case 8: {
                SelfieCaptureFrag.DrawUiTask callback = (SelfieCaptureFrag.DrawUiTask) target;
                callback.run();
                return;
            }
            default: {
                // Writes the profile off the calling thread. With core size 0 and an unbounded
                // queue, the executor uses one worker at most, and with a 0 ms keep-alive that
                // worker ends once the queue is empty.
                Context context = (Context) target;
                ExecutorService executorService = new ThreadPoolExecutor(
                        0,
                        1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue());
                Runnable runnable = () -> ProfileInstaller.writeProfile(context);
                executorService.execute(runnable);
            }
        }
    }
}
