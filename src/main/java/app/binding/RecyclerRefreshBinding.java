/*
 * Abstract binding base that holds a recycler view and its swipe-to-refresh container for
 * subclasses. It passes 0 local observable slots to ViewDataBinding, so it registers no
 * observables itself.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    public final AwareRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RecyclerRefreshBinding(Object obj, View view, AwareRecyclerView awareRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 0);
        this.recyclerView = awareRecyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
