/*
 * Abstract ViewDataBinding base whose second constructor registers no local fields and keeps the
 * given container in the public root field.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {

    public BaseBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public BaseBinding2(Object _bindingComponent, View _root, ViewGroup container) {
        super(_bindingComponent, _root, 0);
        root = container;
    }

    public Object root;
}
