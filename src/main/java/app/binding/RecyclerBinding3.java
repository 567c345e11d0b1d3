/*
 * Abstract base holding the recycler list and a CampaignsViewModel; it reserves one local
 * observable slot, which AppToolbarRecyclerBinding uses for its title field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;

import app.campaigns.CampaignsViewModel;

public abstract class RecyclerBinding3
extends ViewDataBinding {
    public final AwareRecyclerView recyclerView;
    public CampaignsViewModel viewModel;

    public RecyclerBinding3(Object bindingComponent, View root, AwareRecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }
}
