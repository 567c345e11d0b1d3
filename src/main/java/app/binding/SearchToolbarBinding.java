/*
 * Abstract binding for a layout holding one SearchToolbar, with three listener fields.
 * SearchToolbarBindingImpl implements the abstract setters, which store each listener and later
 * pass it to the toolbar.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.Action;
import callback.CancelListener;

import com.lorvonix.widget.toolbar.SearchToolbar;

public abstract class SearchToolbarBinding extends ViewDataBinding {

    public Action backListener;
    public SearchToolbar.SearchListener searchListener;
    public CancelListener cancelListener;
    public final SearchToolbar toolbar;

    public SearchToolbarBinding(Object bindingComponent, View root
            , SearchToolbar toolbar
            ) {
        // No observed local fields; changes arrive only through the setters.
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
    }

    public abstract void setBackListener(Action backListener);

    public abstract void setCancelListener(CancelListener cancelListener);

    public abstract void setSearchListener(SearchToolbar.SearchListener searchListener);
}
