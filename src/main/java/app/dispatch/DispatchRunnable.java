package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import ai.amani.sdk.modules.selfie.auto_capture.view.fragment.AutoSelfieCaptureFrag;

import androidx.recyclerview.widget.ListAdapter;

import java.util.concurrent.Future;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import app.binding.MainContentBinding;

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
        // Any other kind belongs to library code that runs its own callbacks, so nothing runs for
        // it here.
        switch (kind) {
            case 0: {
                FeedbacksFragment fragment = (FeedbacksFragment) target;
                MainContentBinding binding = fragment.getBinding();
                ListAdapter adapter = fragment.dislikesAdapter;
                // Without the adapter the section state cannot be worked out, so the run stops
                // here and leaves the section unchanged.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dislikesAdapter");
                    throw null;
                }
                // The section is flagged as having dislikes only when the adapter holds items. Zero
                // leaves it flagged empty.
                binding.sectionBinding.setProgressVisibility(adapter.getItemCount() > 0);
                return;
            }
            case 2: {
                Future fluentFuture = (Future) target;
                fluentFuture.cancel(true);
                return;
            }
            case 3: {
                AutoSelfieCaptureFrag autoSelfieCaptureFrag = (AutoSelfieCaptureFrag) target;
                autoSelfieCaptureFrag.showManualButtonAfterDelay(0);
                return;
            }
        }
    }
}
