/*
 * Abstract data-binding base that keeps a reference to one app bar view and tells the superclass
 * that it observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    public AppBarBinding(final Object o, final View view, final AppBarLayout appBar) {
        super(o, view, 0);
        this.appBar = appBar;
    }
}
