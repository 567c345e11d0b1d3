/*
 * Abstract binding for a screen with a recycler view under an included toolbar binding, plus a
 * settable PelneLinRevenueViewModel. It reserves two observed-field slots, which
 * RecyclerListToolbarBinding uses for the toolbar and the title.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.common2.PelneLinRevenueViewModel;

import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final AwareRecyclerView recyclerView;
    @NonNull
    public final AppToolbarBinding toolbar;
    public PelneLinRevenueViewModel viewModel;

    public RecyclerListBinding(
            Object bindingComponent,
            View view,
            AwareRecyclerView recyclerView,
            AppToolbarBinding toolbar
    ) {
        super(bindingComponent, view, 2);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
