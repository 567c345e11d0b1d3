package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import ai.amani.sdk.modules.selfie.auto_capture.view.fragment.AutoSelfieCaptureFrag;

import androidx.recyclerview.widget.ListAdapter;

import com.google.firebase.messaging.P_2;
import com.journeyapps.barcodescanner.a_2$c;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import z0.c0_2;

import app.binding.FragmentFeedbacksBinding;

/**
 * One Runnable type serves several unrelated callbacks. kind selects the branch, and target must
 * be the exact type that branch casts to, or run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind other than 0 to 4 falls to the default branch, so a wrong kind fails only
        // through the cast there.
        switch (kind) {
            case 0: {
                FeedbacksFragment fragment = (FeedbacksFragment) target;
                FragmentFeedbacksBinding binding = (FragmentFeedbacksBinding) fragment.getBinding();
                ListAdapter adapter = fragment.dislikesAdapter;
                // Without the adapter the section state cannot be worked out, so the run stops
                // here and leaves the section unchanged.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dislikesAdapter");
                    throw null;
                }
                // The section is flagged as having dislikes only when a() is positive. Zero leaves
                // it flagged empty.
                binding.dislikesSection.setHasDislikes(adapter.a() > 0);
                return;
            }
            case 1: {
                P_2.a_2 request = (P_2.a_2) target;
                String action = request.a.getAction();
                LogInstrumentation.w("FirebaseMessaging", "Service took too long to process intent: " + action + " finishing.");
                request.b.d(null);
                return;
            }
            case 2: {
                com.google.common.util.concurrent.g fluentFuture = (com.google.common.util.concurrent.g) target;
                fluentFuture.cancel(true);
                return;
            }
            case 3: {
                AutoSelfieCaptureFrag autoSelfieCaptureFrag = (AutoSelfieCaptureFrag) target;
                AutoSelfieCaptureFrag.g(autoSelfieCaptureFrag);
                return;
            }
            case 4: {
                a_2$c callback = (a_2$c) target;
                com.journeyapps.barcodescanner.a_2.a(callback.this$0);
                return;
            }
            default: {
                ((c0_2) target).k.b(null);
            }
        }
    }
}
