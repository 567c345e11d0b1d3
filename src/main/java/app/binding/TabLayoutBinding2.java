/*
 * Binds a RevenueViewModel to a tab layout and a title view: the view model supplies a
 * tab-selection listener and a title string wrapped as an ObservableField. Dirty bits are 1 for a
 * change in that observed title, 2 for a new view model and 4 for invalidateAll. executeBindings
 * re-registers the title in observable slot 0 on each pass, so later changes come back through
 * onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.tablayout.AutoModeTabLayout;

import adapters.TextBindingAdapters;
import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import app.screen.RevenueViewModel;
import app.screen.TabSelectedListener;

public final class TabLayoutBinding2 extends TabsHeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits of the bindings that still have to be re-evaluated
    public long mDirtyFlags = -1;

    static {
        // One view found by resource ID goes to slot 3 and is not kept as a field.
        sViewsWithIds.put(2131362279, 3);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0, the title field, is registered, and only field ID 0, the whole-object
        // change, marks bit 1; changes to specific properties are ignored.
        if (i != 0) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public TabLayoutBinding2(DataBindingComponent fVar, View view) {
        this(fVar, view, mapBindings(fVar, view, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private TabLayoutBinding2(DataBindingComponent fVar, View view, Object[] bindings) {
        // Slot 2 is the tab layout and slot 1 the title view.
        super(fVar, view, (AutoModeTabLayout) bindings[2], (TextView) bindings[1]);
        this.tabLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (25 != i) {
            return false;
        }
        this.viewModel = (RevenueViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        TabSelectedListener tabSelectedListener;
        ObservableField title;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RevenueViewModel revenueViewModel = this.viewModel;
        String str = null;
        if ((j & 7) != 0) {
            // The listener is fetched only when the view model changed or everything is refreshed
            // (mask 6), and it is applied only under that same mask.
            if ((j & 6) == 0 || revenueViewModel == null) {
                tabSelectedListener = null;
            } else {
                tabSelectedListener = revenueViewModel.getTabListener();
            }
            if (revenueViewModel != null) {
                // Each pass that reaches here builds a new ObservableField from the repository
                // string, and updateRegistration(0, title) moves slot 0 onto it; a null view model
                // registers null.
                title = TextFormatter.toObservable(revenueViewModel.getRepository().getString(2132017994));
            } else {
                title = null;
            }
            updateRegistration(0, title);
            if (title != null) {
                str = (String) title.get();
            }
        } else {
            tabSelectedListener = null;
        }
        if ((j & 6) != 0) {
            ViewBindingAdapters.addTabListenerOnce(this.tabLayout, tabSelectedListener);
        }
        if ((j & 7) != 0) {
            // Runs for any of the three bits; a null view model writes a null title.
            TextBindingAdapters.setText(this.titleView, str);
        }
    }
}
