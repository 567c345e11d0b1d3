package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.MainContentBinding;

/**
 * Runs once a new list has been committed to one of the feedback screen's adapters. kind 0 is the
 * praises list: its section shows the list only while the adapter holds items.
 */
public final class FeedbackListCallback implements Runnable {

    public final FeedbacksFragment fragment;
    public final int kind;

    public FeedbackListCallback(FeedbacksFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainContentBinding binding = fragment.getBinding();
        ListAdapter adapter = fragment.praisesAdapter;
        // Like the comments and dislikes sections, an unset adapter is reported rather than
        // skipped.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("praisesAdapter");
            throw null;
        }
        binding.toggleBinding.setProgressVisibility(adapter.getItemCount() > 0);
    }
}
