/*
 * Abstract binding base that passes its observer slot count to ViewDataBinding and holds a
 * TitleModel for subclasses to set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.TitleModel;

public abstract class ItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public TitleModel viewModel;

    public ItemBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
