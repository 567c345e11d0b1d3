package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonix.ui.loyalty.LoyaltyToolbar;

import layouts.HeaderContainerBinding;

/**
 * Base of the loyalty screen binding (PerformanceHeaderBinding), in the order the subclass passes
 * the views: the features list (featuresLayout, filled by ViewUpdater), the top view the scrolling
 * sheet follows, the two includes, the campaigns list, the root and the toolbar. No field is
 * observed, so the local field count is 0.
 */
public abstract class LoyaltyFragmentBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;
    public final LinearLayout featuresLayout;
    public final ConstraintLayout topView;
    public final HeaderContainerBinding headerContainer;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout root;
    public final PerformanceStatsBinding stats;
    public final LoyaltyToolbar toolbar;

    protected LoyaltyFragmentBinding(Object bindingComponent, View view, ImageView imageView, TextView textView,
            LinearLayout featuresLayout, ConstraintLayout topView, HeaderContainerBinding headerContainer,
            RecyclerView recyclerView, CoordinatorLayout root, PerformanceStatsBinding stats, LoyaltyToolbar toolbar) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.textView = textView;
        this.featuresLayout = featuresLayout;
        this.topView = topView;
        this.headerContainer = headerContainer;
        this.recyclerView = recyclerView;
        this.root = root;
        this.stats = stats;
        this.toolbar = toolbar;
    }
}
