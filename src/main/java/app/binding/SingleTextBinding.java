/*
 * Abstract base that keeps its layout's single text view and offers a static inflate helper
 * returning the binding typed as SingleTextBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final AppCompatTextView textView;

    public SingleTextBinding(final Object o, final View root, final AppCompatTextView textView) {
        // NO_ID is passed as the local field count, so this binding has no observable slots.
        super(o, root, SingleTextBinding.NO_ID);
        this.textView = textView;
    }

    /** Inflates item_pelnelin_revenue_empty, the empty row of the soft-POS revenue list. */
    public static SingleTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.lorvonix.R.layout.item_pelnelin_revenue_empty, parent, attachToParent);
    }
}
