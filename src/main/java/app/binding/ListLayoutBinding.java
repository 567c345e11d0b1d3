package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder for a list screen's views: list, container, title and empty state. It binds nothing
 * itself.
 */
public final class ListLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout container;
    public final FrameLayout emptyState;
    public final RecyclerView list;
    public final AppCompatTextView title;

    public ListLayoutBinding(ConstraintLayout root2, RecyclerView list2, FrameLayout container2, AppCompatTextView title2, FrameLayout emptyState2) {
        this.list = list2;
        this.container = container2;
        this.title = title2;
        this.emptyState = emptyState2;
    }
}
