/*
 * Abstract data-binding holder for a list layout with a LinearLayout container, a coordinator
 * layout, an AwareRecyclerView and a plain RecyclerView. The constructor just stores them and
 * declares no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding
{
    @NonNull
    public final LinearLayout container;
    
    @NonNull
    public final CoordinatorLayout coordinator;
    
    @NonNull
    public final AwareRecyclerView awareRecycler;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    public RecyclerListBinding3(final Object o, final View view, final LinearLayout container, final CoordinatorLayout coordinator, final AwareRecyclerView awareRecycler, final RecyclerView recyclerView) {
        // 0 observed local fields, which matches RecyclerListBindingImpl, whose onFieldChange
        // ignores every change.
        super(o, view, 0);
        this.container = container;
        this.coordinator = coordinator;
        this.awareRecycler = awareRecycler;
        this.recyclerView = recyclerView;
    }
}
