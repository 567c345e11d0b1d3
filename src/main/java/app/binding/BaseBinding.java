/*
 * Abstract data-binding base that only passes its constructor arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;

public abstract class BaseBinding extends androidx.databinding.ViewDataBinding {
    public BaseBinding(Object obj, View view, int i10) {
        super(obj, view, i10);
    }
}
