/*
 * Abstract binding holder for a transparent toolbar layout. It keeps the TransparentToolbar view
 * and three bindable inputs: a title, a back-button flag and a click Action.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.widget.toolbar.TransparentToolbar;

import callback.Action;

public abstract class TransparentToolbarBinding extends ViewDataBinding
{
    @NonNull
    public final TransparentToolbar toolbar;
    
    @Bindable
    public String title;
    
    /**
     * Boxed, so it can be null when unset.
     */
    @Bindable
    public Boolean hasBackButton;
    
    @Bindable
    public Action clickHandler;
    
    public TransparentToolbarBinding(final Object o, final View view, final TransparentToolbar toolbar) {
        super(o, view, 0);
        this.toolbar = toolbar;
    }
}
