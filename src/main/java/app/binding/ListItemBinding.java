/*
 * Binds the monthly revenue chart label into the empty-state text and gives the list a horizontal
 * divider. The view model arrives through setVariable as bit 2. executeBindings registers the
 * model's chart label ObservableField under field id 0, so later label changes come back through
 * onFieldChange as bit 1. invalidateAll sets bit 4, the only bit that applies the divider, so the
 * divider is set once per full invalidation rather than on every label change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import adapters.TextBindingAdapters;
import app.chart.MonthlyRevenueViewModel;
import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;
import com.lorvonix.R;
import app.extensions.ViewBindingAdapters;

public final class ListItemBinding extends ListContentBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 when the label changed, 2 when the view model was replaced, and 4 after a full
     * invalidation.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.list_view, 3);
        sparseIntArray.put(R.id.empty_text, 4);
    }

    @Override // ViewDataBinding
    public final void executeBindings() {
        long j10;
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MonthlyRevenueViewModel monthlyRevenueViewModel = this.mViewModel;
        String str = null;
        // Mask 7 means any of the three bits re-reads the label. For example, flags of 2 give 7 &
        // 2 = 2, so the label is read, while 4 & 2 = 0 skips the divider.
        long j11 = 7 & j10;
        if (j11 != 0) {
            ObservableField o10 = monthlyRevenueViewModel != null ? monthlyRevenueViewModel.getChartLabel() : null;
            // Registering the current field, or null when there is no model, keeps observation on
            // just the label now shown.
            updateRegistration(0, o10);
            if (o10 != null) {
                str = (String) o10.get();
            }
        }
        if ((j10 & 4) != 0) {
            ViewBindingAdapters.setHorizontalDivider(this.listView, 2131231028);
        }
        if (j11 != 0) {
            // Without a view model or field, str stays null and the empty text is set to null.
            TextBindingAdapters.setText(this.emptyText, str);
        }
    }

    @Override // ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        boolean z = false;
        if (i10 != 0) {
            return false;
        }
        // Only change id 0 on field 0 marks the label dirty; anything else returns false.
        if (i11 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override // ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        if (25 == i10) {
            this.mViewModel = (MonthlyRevenueViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
            return true;
        }
        return false;
    }

    public ListItemBinding(Object obj, View view, ConstraintLayout constraintLayout, AwareRecyclerView awareRecyclerView, AppCompatTextView appCompatTextView) {
        super(obj, view, constraintLayout, awareRecyclerView, appCompatTextView);
    }
}
