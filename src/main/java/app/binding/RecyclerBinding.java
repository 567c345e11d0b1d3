/*
 * Abstract binding for a list screen, holding a RecyclerView, an included search toolbar binding
 * and a SearchQueryViewModel variable. It passes 1 to super because the included toolbar is its
 * one observed field.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.hilt2.SearchQueryViewModel;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public SearchQueryViewModel viewModel;
    public final SearchToolbarBinding searchBinding;

    public RecyclerBinding(Object obj, View view, RecyclerView recyclerView, SearchToolbarBinding searchToolbarBinding) {
        super(obj, view, 1);
        this.recyclerView = recyclerView;
        this.searchBinding = searchToolbarBinding;
    }
}
