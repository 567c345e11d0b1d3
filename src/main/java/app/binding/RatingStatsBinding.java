/*
 * Fills a rating summary from a FeedbacksViewModel: a summary text LiveData goes to the root text
 * view, and a map of per-star counts goes to five text views through one format string. The parent
 * feedback binding hands its view model to a RatingLayoutBinding through setViewModel, which this
 * class implements. Observable sources are re-registered on each pass, so their changes come back
 * through onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableArrayMap;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapters;
import app.dispatch.FeedbacksViewModel;

public final class RatingStatsBinding extends RatingLayoutBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    /**
     * Bit 1 is the summary LiveData (field 0), bit 2 the count map (field 1), bit 4 a new view
     * model and bit 8 a full invalidation. The flags start at 0, so nothing is pending until
     * setViewModel or invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362694, 7);
        viewsWithIds.put(2131362693, 8);
        viewsWithIds.put(2131362692, 9);
        viewsWithIds.put(2131362691, 10);
        viewsWithIds.put(2131362690, 11);
        viewsWithIds.put(2131362925, 12);
        viewsWithIds.put(2131362920, 13);
    }

    public RatingStatsBinding(Object obj, View root, AppCompatTextView textView1, AppCompatTextView textView2,
                              AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5,
                              AppCompatTextView textView6) {
        super(obj, root, textView1, textView2, textView3, textView4, textView5, textView6);
    }

    @Override
    public final void setViewModel(@Nullable FeedbacksViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 25 is the same variable id that setVariable accepts, so observers of the view model
        // property are notified.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public final boolean onChangeTotals(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String str6;
        String str7;
        String str8;
        String str9;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeedbacksViewModel viewModel = this.viewModel;
        // 15 covers all four bits; 13 is 8 + 4 + 1 and 14 is 8 + 4 + 2. A change in the map alone
        // (j = 2) therefore redoes the five count texts and leaves the summary text untouched.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                LiveData summaryText = viewModel != null ? viewModel.getSummaryText() : null;
                updateLiveDataRegistration(0, summaryText);
                str = summaryText != null ? (String) summaryText.getValue() : null;
            } else {
                str = null;
            }
            if ((j & 14) != 0) {
                ObservableArrayMap<String, Integer> tagCounts = viewModel != null ? viewModel.getTagCounts() : null;
                updateRegistration(1, tagCounts);
                Integer num7;
                Integer num6;
                Integer num5;
                Integer num4;
                Integer num3;
                if (tagCounts != null) {
                    // Missing keys read as 0. For example, a map whose only key "1" holds 3 gives
                    // 3 for the first view and 0 for the other four.
                    num7 = (Integer) tagCounts.getOrDefault("1", 0);
                    num6 = (Integer) tagCounts.getOrDefault("2", 0);
                    num5 = (Integer) tagCounts.getOrDefault("3", 0);
                    num4 = (Integer) tagCounts.getOrDefault("4", 0);
                    num3 = (Integer) tagCounts.getOrDefault("5", 0);
                } else {
                    num7 = null;
                    num6 = null;
                    num5 = null;
                    num4 = null;
                    num3 = null;
                }
                // Each count is formatted with the same string resource, read through the target
                // view's own resources.
                str2 = this.mboundView2.getResources().getString(2132017562, new Object[]{num7});
                str6 = this.mboundView3.getResources().getString(2132017562, new Object[]{num6});
                str7 = this.mboundView4.getResources().getString(2132017562, new Object[]{num5});
                str8 = this.mboundView5.getResources().getString(2132017562, new Object[]{num4});
                str9 = this.mboundView6.getResources().getString(2132017562, new Object[]{num3});
            } else {
                str2 = null;
                str6 = null;
                str7 = null;
                str8 = null;
                str9 = null;
            }
        } else {
            str = null;
            str2 = null;
            str6 = null;
            str7 = null;
            str8 = null;
            str9 = null;
        }
        // Texts are written only under the mask they were computed under, so values left null
        // above are never applied.
        if ((j & 14) != 0) {
            TextBindingAdapters.setText(this.mboundView2, str2);
            TextBindingAdapters.setText(this.mboundView3, str6);
            TextBindingAdapters.setText(this.mboundView4, str7);
            TextBindingAdapters.setText(this.mboundView5, str8);
            TextBindingAdapters.setText(this.mboundView6, str9);
        }
        if ((j & 13) != 0) {
            TextBindingAdapters.setText(this.mboundView0, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 alone is enough, since it is part of every mask in executeBindings.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean z = false;
        // Only fieldId 0, the all-properties id, sets a bit. Field 1 sets bit 2 directly, while
        // field 0 goes through onChangeTotals.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableArrayMap it = (ObservableArrayMap) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                z = true;
            }
            return z;
        }
        LiveData it2 = (LiveData) object;
        return onChangeTotals(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        // Any other id returns false. Id 25 goes through setViewModel, which stores the model,
        // sets bit 4 and requests a rebind.
        if (25 != variableId) {
            z = false;
        } else {
            setViewModel((FeedbacksViewModel) variable);
        }
        return z;
    }
}
