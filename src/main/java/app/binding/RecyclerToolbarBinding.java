/*
 * Base binding pairing a recycler list with an included toolbar binding, for an announcement list
 * view model. The 2 given to ViewDataBinding reserves two observable slots, which the subclass
 * uses for the toolbar and the title.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import announcement.AnnouncementListViewModel;
import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    public final AwareRecyclerView recyclerView;
    public final AppToolbarBinding toolbarBinding;
    public AnnouncementListViewModel mViewModel;

    public RecyclerToolbarBinding(Object obj, View view, AwareRecyclerView recyclerView, AppToolbarBinding appToolbarBinding) {
        super(obj, view, 2);
        this.recyclerView = recyclerView;
        this.toolbarBinding = appToolbarBinding;
    }
}
