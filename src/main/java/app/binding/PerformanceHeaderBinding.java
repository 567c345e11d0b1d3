/*
 * Builds a binding over a coordinator layout with a scroll view, toolbar, recycler view and two
 * included layouts. The constructor maps eleven views and hands them to the parent. It wraps the
 * two includes with helpers that look up children by id and throw with the resource name of the
 * first missing one. No observable is registered, so the only binding work is linking the scroll
 * view to the top view, which runs after invalidateAll has set 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ViewBindingAdapters;
import layouts.HeaderContainerBinding;
import app.loyalty2.LoyaltyViewModel;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.ui.loyalty.LoyaltyToolbar;
import com.lorvonix.ui.performance.header.view.PerformanceStatView;

public final class PerformanceHeaderBinding extends LoyaltyFragmentBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at all ones; the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final NestedScrollView scrollRoot;

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        // No observable is registered, so no change is handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 is accepted and cast, so a value of another type throws ClassCastException.
        if (25 == variableId) {
            LoyaltyViewModel viewModel = (LoyaltyViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public PerformanceHeaderBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        // No included-layout table is passed. The two includes are found by id through
        // sViewsWithIds as plain views at slots 4 and 3, and the helpers below wrap them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private PerformanceHeaderBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[5], (TextView) bindings[8], (LinearLayout) bindings[9],
                (ConstraintLayout) bindings[6], bindHeaderContainer(bindings[4]),
                (RecyclerView) bindings[10], (CoordinatorLayout) bindings[0], bindStats(bindings[3]),
                (LoyaltyToolbar) bindings[7]);
        // Tags that mapBindings used to locate views are cleared once the views are held.
        this.root.setTag(null);
        this.scrollRoot = (NestedScrollView) bindings[1];
        this.scrollRoot.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Binds the included header layout; throws when one of its required views is missing.
    private static HeaderContainerBinding bindHeaderContainer(Object binding) {
        // A null slot yields a null binding instead of an exception.
        if (binding == null) {
            return null;
        }
        View view = (View) binding;
        // missingId always names the lookup in progress: each success advances it before the next
        // lookup, so when the chain breaks it holds the first absent id. Example: the first text
        // is found and the second is absent, which leaves the second text's id.
        int missingId = 2131362160;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131362160);
        if (firstText != null) {
            missingId = 2131362168;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131362168);
            if (secondText != null) {
                missingId = 2131363157;
                // The image view is required but is not stored in the returned binding.
                if ((ImageView) ViewBindings.findChildViewById(view, 2131363157) != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    HeaderContainerBinding headerContainer = new HeaderContainerBinding();
                    headerContainer.rootLayout = rootLayout;
                    headerContainer.firstText = firstText;
                    headerContainer.secondText = secondText;
                    return headerContainer;
                }
            }
        }
        // The message uses the resource entry name, so the thrown NullPointerException names the
        // view id that was absent.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // Binds the included stats layout; throws when one of its required views is missing.
    private static PerformanceStatsBinding bindStats(Object binding) {
        // Same pattern as the header: a null slot gives a null binding.
        if (binding == null) {
            return null;
        }
        View view = (View) binding;
        int missingId = 2131362179;
        // This first child is only checked for presence; it is not passed to the stats binding.
        if (ViewBindings.findChildViewById(view, 2131362179) != null) {
            missingId = 2131362825;
            PerformanceStatView firstStat = (PerformanceStatView) ViewBindings.findChildViewById(view, 2131362825);
            if (firstStat != null) {
                missingId = 2131362839;
                TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131362839);
                if (firstText != null) {
                    missingId = 2131362841;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131362841);
                    if (secondText != null) {
                        missingId = 2131362842;
                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131362842);
                        if (thirdText != null) {
                            missingId = 2131363080;
                            PerformanceStatView secondStat =
                                    (PerformanceStatView) ViewBindings.findChildViewById(view, 2131363080);
                            if (secondStat != null) {
                                // The root is cast and the binding built only after all six
                                // lookups succeed.
                                ConstraintLayout statsRoot = (ConstraintLayout) view;
                                return new PerformanceStatsBinding(statsRoot, firstStat, firstText, secondText, thirdText,
                                        secondStat);
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0x2 comes only from invalidateAll, so the scroll view is linked to the top view on
        // the first pass and after each full invalidation, not on other rebinds.
        if ((dirtyFlags & 0x2L) != 0L) {
            ViewBindingAdapters.syncBottomSheetWithTopView(this.scrollRoot, this.topView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing, since 0x2 is the only bit this binding reads.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    static {
        // Ids for slots 3 to 10; slots 0 to 2 are the tagged views cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362840, 3);
        sViewsWithIds.put(2131362364, 4);
        sViewsWithIds.put(2131361926, 5);
        sViewsWithIds.put(2131362363, 6);
        sViewsWithIds.put(2131363036, 7);
        sViewsWithIds.put(2131362141, 8);
        sViewsWithIds.put(2131362253, 9);
        sViewsWithIds.put(2131362442, 10);
    }
}
