/*
 * Abstract data-binding base holding one RecyclerView and a nullable selection flag, which
 * subclasses set through setSelected. It reserves no local observable slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectableBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public Boolean mSelected;

    public abstract void setSelected(Boolean bool);

    public SelectableBinding(Object _bindingComponent, View _root, RecyclerView recyclerView2) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView2;
    }
}
