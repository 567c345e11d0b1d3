/*
 * Base binding for a list screen with a root layout, a recycler list and an empty-state text,
 * backed by a MonthlyRevenueViewModel. The 1 given to ViewDataBinding reserves the single
 * observable field slot its subclass uses.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chart.MonthlyRevenueViewModel;
import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {
    public final AppCompatTextView emptyText;
    public final AwareRecyclerView listView;
    public final ConstraintLayout rootLayout;
    public MonthlyRevenueViewModel mViewModel;

    public ListContentBinding(Object obj, View view, ConstraintLayout constraintLayout, AwareRecyclerView awareRecyclerView, AppCompatTextView appCompatTextView) {
        super(obj, view, 1);
        this.rootLayout = constraintLayout;
        this.listView = awareRecyclerView;
        this.emptyText = appCompatTextView;
    }
}
