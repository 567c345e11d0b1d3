/*
 * Minimal base binding that passes its observable field count through to ViewDataBinding
 * unchanged.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(Object obj, View view, int i10) {
        super(obj, view, i10);
    }
}
