/*
 * Abstract data-binding holder for a performance screen. It keeps a coordinator layout, a recycler
 * view, two PerformanceStatView instances and two text views, plus a bindable PerformanceViewModel
 * field. The constructor only stores the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonix.ui.performance.header.view.PerformanceStatView;

import app.performance.PerformanceViewModel;

public abstract class PerformanceBinding extends ViewDataBinding
{
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final PerformanceStatView firstStat;
    
    @NonNull
    public final PerformanceStatView secondStat;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final AppCompatTextView subtitleText;
    
    @Bindable
    public PerformanceViewModel viewModel;
    
    public PerformanceBinding(final Object o, final View view, final CoordinatorLayout coordinatorLayout, final RecyclerView recyclerView, final PerformanceStatView firstStat, final PerformanceStatView secondStat, final AppCompatTextView titleText, final AppCompatTextView subtitleText) {
        // 10 is the number of local observable fields reserved for change tracking in the concrete
        // binding.
        super(o, view, 10);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.firstStat = firstStat;
        this.secondStat = secondStat;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
