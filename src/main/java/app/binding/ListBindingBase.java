/*
 * Abstract binding base for a list screen that holds a RecyclerView and an empty-state text view
 * and observes no fields. Subclasses implement the two setters that apply the nullable
 * list-visibility and progress-visibility flags.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {
    public Boolean listVisible;
    public Boolean progressVisible;
    public final AppCompatTextView emptyText;
    public final RecyclerView recyclerView;

    public ListBindingBase(Object obj, View view, RecyclerView recyclerView, AppCompatTextView emptyView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.emptyText = emptyView;
    }

    public abstract void setListVisibility(Boolean bool);

    public abstract void setProgressVisibility(Boolean bool);
}
