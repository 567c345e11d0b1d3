package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.dispatch.FeedbacksViewModel;

/**
 * Base of the layout_feedback_star_rating binding (RatingStatsBinding): the summary text
 * (mboundView0) and the five per-star count texts (mboundView2 to mboundView6), in the order the
 * subclass passes them. Two fields are observed (summaryText and tagCounts), so the local field
 * count is 2.
 */
public abstract class RatingLayoutBinding extends ViewDataBinding {
    public final AppCompatTextView mboundView0;
    public final AppCompatTextView mboundView2;
    public final AppCompatTextView mboundView3;
    public final AppCompatTextView mboundView4;
    public final AppCompatTextView mboundView5;
    public final AppCompatTextView mboundView6;
    @Nullable
    protected FeedbacksViewModel viewModel;

    protected RatingLayoutBinding(Object bindingComponent, View root, AppCompatTextView mboundView0,
            AppCompatTextView mboundView2, AppCompatTextView mboundView3, AppCompatTextView mboundView4,
            AppCompatTextView mboundView5, AppCompatTextView mboundView6) {
        super(bindingComponent, root, 2);
        this.mboundView0 = mboundView0;
        this.mboundView2 = mboundView2;
        this.mboundView3 = mboundView3;
        this.mboundView4 = mboundView4;
        this.mboundView5 = mboundView5;
        this.mboundView6 = mboundView6;
    }

    public abstract void setViewModel(@Nullable FeedbacksViewModel viewModel);
}
