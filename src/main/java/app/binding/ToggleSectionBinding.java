/*
 * Abstract base for data bindings that show a list and a title driven by two Boolean visibility
 * variables. It stores the two views and holds the current values, while subclasses implement the
 * setters, record dirty bits and apply the values in their own executeBindings. The 0 given to the
 * parent means no observables are registered.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToggleSectionBinding extends ViewDataBinding {

    public Boolean listVisibility;
    public Boolean progressVisibility;
    public final RecyclerView list;
    public final AppCompatTextView title;

    public ToggleSectionBinding(Object bindingComponent, View root, RecyclerView list2, AppCompatTextView title2) {
        super(bindingComponent, root, 0);
        this.list = list2;
        this.title = title2;
    }

    public abstract void setListVisibility(Boolean obj);

    public abstract void setProgressVisibility(Boolean obj);
}
