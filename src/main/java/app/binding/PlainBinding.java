/*
 * Abstract binding that only passes its constructor arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;

public abstract class PlainBinding extends androidx.databinding.ViewDataBinding {
    public PlainBinding(Object obj, View view, int i10) {
        super(obj, view, i10);
    }
}
